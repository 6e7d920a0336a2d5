/*
 * Loads a color test's detail and questions and submits its answers, keeping each outcome in its
 * own LiveData as a WrapResult. Each method hands this view model, its target LiveData and a
 * lambda that calls the shared RequestManager API service to the request helper, so observers read
 * results instead of return values. No method depends on another's result, so they can be called
 * in any order.
 */
package app.viewmodel.login

import androidx.lifecycle.MutableLiveData
import app.session.viewmodel.SessionViewModel
import com.valtemex.melody.api.restapi.RequestManager
import com.valtemex.melody.api.restapi.WrapResult
import com.valtemex.melody.api.restapi.model.ColorDetailBean
import com.valtemex.melody.api.restapi.model.TestQuestionsBean
import com.valtemex.melody.api.restapi.requestbody.ColorSubmitBody
import com.valtemex.melody.utils.extension.dataConvert
import com.valtemex.melody.utils.extension.request

class ColorViewModel : SessionViewModel() {

    /**
     * 色彩测试详情 LiveData
     */
    var colorDetail: MutableLiveData<WrapResult<ColorDetailBean>> = MutableLiveData()

    /**
     * 测试题 LiveData
     */
    var questions: MutableLiveData<WrapResult<TestQuestionsBean>> = MutableLiveData()

    /**
     * 提交结果 LiveData
     */
    var submitResult: MutableLiveData<WrapResult<Any>> = MutableLiveData()

    /**
     * 获取色彩测试详情
     */
    fun loadColorDetail(){
        request(this, colorDetail, {
            RequestManager.getInstance().apiService
                .getColorDetail().dataConvert()
        })
    }

    /**
     * 获取测试题
     */
    fun loadQuestions(){
        request(this, questions, {
            RequestManager.getInstance().apiService
                .getTestQuestions().dataConvert()
        })
    }

    /**
     * 提交测试结果
     */
    fun submitAnswers(body: ColorSubmitBody){
        // The body is captured by the lambda and passed unchanged to submitTest, and submitResult
        // is typed Any, so observers get no typed payload.
        request(this, submitResult, {
            RequestManager.getInstance().apiService
                .submitTest(body).dataConvert()
        })
    }
}
