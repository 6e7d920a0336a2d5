/*
 * Bare list fragment that shows AI items through AiItemAdapter, with no view model, click handling
 * or paging wiring.
 */
package ai.image.ui

import app.ui.ai.chat.adapter.AiItemAdapter
import app.ui.base.BaseListFragment3
import com.valtemex.melody.api.restapi.model.home.ai.AiItemBean
import com.valtemex.melody.weiget.adapter.BaseQuickAdapter
import com.valtemex.melody.weiget.adapter.BaseQuickViewHolder

class AiHomeListFragmentBase : BaseListFragment3<AiItemBean>() {

    /**
     * Empty override, so this fragment starts no data load of its own.
     */
    override fun initData() {

    }

    override fun createAdapter(): BaseQuickAdapter<AiItemBean, BaseQuickViewHolder> {
        return AiItemAdapter(requireContext())
    }

    override fun getFragmentName(): String {
        return "AiHomeListFragment"
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
