/*
 * Base fragment that shows a list of users in a vertical list. initView fills a UserListAdapter
 * once from getUserList, and addUsers appends more later.
 */
package app.ui.base

import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.user.adapter.UserListAdapter
import com.valtemex.melody.R
import com.valtemex.melody.account.UserInfo

abstract class BaseUserListFragment : BaseFragment(){
    /**
     * Null until initView runs, so addUsers called before then does nothing.
     */
    private var adapter: UserListAdapter? = null
    override fun initView(savedInstanceState: Bundle?) {
        requireView().findViewById<RecyclerView>(R.id.rv_user_list).layoutManager =
            LinearLayoutManager(requireContext(), 1, false)
        adapter = UserListAdapter(requireContext())
        adapter!!.addData(getUserList())
        requireView().findViewById<RecyclerView>(R.id.rv_user_list).adapter = adapter
    }

    abstract fun getUserList(): List<UserInfo>

    fun addUsers(list: Collection<UserInfo>) {
        adapter?.addData(list)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutResId(): Int {
        return R.layout.fragment_common_user_list
    }

}
