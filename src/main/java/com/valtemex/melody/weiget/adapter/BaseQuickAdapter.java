/*
 * A RecyclerView adapter over a list whose rows subclasses bind in convert. Adapter positions
 * equal data indices because getHeaderLayoutCount is 0. A non-empty list with a load-more listener
 * gets one extra end row, and an empty list with an empty view shows only that view. Paging is a
 * cycle: binding the end row calls requestNextPage, the listener fetches, and the caller answers
 * with loadMoreComplete, loadMoreEnd or loadMoreFail, which clear mLoading and set the row's
 * status.
 */
package com.valtemex.melody.weiget.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.valtemex.melody.weiget.adapter.loadmore.DefaultLoadMoreView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * List adapter: binds each item of {@link #getData()} through {@link #convert}, shows the empty
 * view while the data is empty, and pages with a load-more row at the end.
 */
public abstract class BaseQuickAdapter<T, K extends BaseQuickViewHolder> extends RecyclerView.Adapter<K> {

    protected static final String TAG = BaseQuickAdapter.class.getSimpleName();
    /**
     * View types of the empty row and the end row. Types from getDefItemViewType must differ from
     * these values, or onCreateViewHolder treats those rows as special.
     */
    public static final int EMPTY_VIEW = 0x00000555;
    public static final int LOADING_VIEW = 0x00000546;

    public interface OnItemClickListener {
        void onItemClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface OnItemLongClickListener {
        boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position);
    }

    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    protected Context mContext;
    protected LayoutInflater mLayoutInflater;
    protected int mLayoutResId;
    /**
     * Held by reference: the list given to the constructor or setNewData is the one addData and
     * remove change.
     */
    protected List<T> mData;

    private View mEmptyView;
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    private RequestLoadMoreListener mRequestLoadMoreListener;
    private RecyclerView mRecyclerView;
    private DefaultLoadMoreView mLoadMoreView = new DefaultLoadMoreView();
    /**
     * mNextLoadEnable allows further page requests, and mLoading marks a request in flight so that
     * rebinding the end row does not repeat it.
     */
    private boolean mNextLoadEnable = false;
    private boolean mLoading = false;

    public BaseQuickAdapter(Context context, @LayoutRes int layoutResId, @Nullable List<T> data) {
        mContext = context;
        mLayoutInflater = LayoutInflater.from(context);
        mLayoutResId = layoutResId;
        // Null becomes an empty list, so mData is never null.
        mData = data == null ? new ArrayList<>() : data;
    }

    public BaseQuickAdapter(Context context, @LayoutRes int layoutResId) {
        this(context, layoutResId, null);
    }

    protected abstract void convert(K helper, T item);

    @NonNull
    public List<T> getData() {
        return mData;
    }

    public void setNewData(@Nullable List<T> data) {
        mData = data == null ? new ArrayList<>() : data;
        // Only when paging is on does a new list reset paging, so an earlier loadMoreEnd or
        // loadMoreFail no longer blocks requests.
        if (mRequestLoadMoreListener != null) {
            mNextLoadEnable = true;
            mLoading = false;
            mLoadMoreView.setLoadMoreStatus(DefaultLoadMoreView.STATUS_DEFAULT);
        }
        notifyDataSetChanged();
    }

    public void addData(@NonNull Collection<? extends T> newData) {
        // Adding to an empty list redraws everything, because the row count may jump from the
        // single empty-view row to the items plus the end row. Otherwise only the new range is
        // announced: 10 items plus 5 new means an insert at 10 with count 5.
        boolean wasEmpty = mData.isEmpty();
        mData.addAll(newData);
        if (wasEmpty) {
            notifyDataSetChanged();
        } else {
            notifyItemRangeInserted(mData.size() - newData.size() + getHeaderLayoutCount(), newData.size());
        }
    }

    public void remove(int position) {
        mData.remove(position);
        int internalPosition = position + getHeaderLayoutCount();
        notifyItemRemoved(internalPosition);
        // When the last item goes, the empty view or nothing takes the list's place, so a full
        // redraw follows.
        if (mData.isEmpty()) {
            notifyDataSetChanged();
        } else {
            // Rows from the removed index to the end are rebound. Removing index 3 of 10 leaves 9
            // items, so rows 3 to 8 (count 6) change.
            notifyItemRangeChanged(internalPosition, mData.size() - position);
        }
    }

    public void remove(T item) {
        int position = mData.indexOf(item);
        if (position >= 0) {
            remove(position);
        }
    }

    /** This adapter keeps no header rows, so data positions and adapter positions agree. */
    public int getHeaderLayoutCount() {
        return 0;
    }

    public void setEmptyView(View emptyView) {
        mEmptyView = emptyView;
        notifyDataSetChanged();
    }

    public View getEmptyView() {
        return mEmptyView;
    }

    /** The view given to setEmptyView; callers switch its visibility. */
    public View getEmptyViewLayout() {
        return mEmptyView;
    }

    public void setOnItemClickListener(@Nullable OnItemClickListener listener) {
        mOnItemClickListener = listener;
    }

    public void setOnItemLongClickListener(@Nullable OnItemLongClickListener listener) {
        mOnItemLongClickListener = listener;
    }

    /**
     * Turns paging on. The RecyclerView is used only to post page requests instead of running them
     * during a bind.
     */
    public void setOnLoadMoreListener(RequestLoadMoreListener listener, RecyclerView recyclerView) {
        mRequestLoadMoreListener = listener;
        mRecyclerView = recyclerView;
        mNextLoadEnable = true;
        mLoading = false;
    }

    public void setLoadMoreView(DefaultLoadMoreView loadMoreView) {
        mLoadMoreView = loadMoreView;
    }

    public DefaultLoadMoreView getLoadMoreView() {
        return mLoadMoreView;
    }

    /** The page asked for has arrived and more may follow. */
    public void loadMoreComplete() {
        // Returns when no end row is shown: no listener, empty data, or ended with the row gone.
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mLoading = false;
        mNextLoadEnable = true;
        mLoadMoreView.setLoadMoreStatus(DefaultLoadMoreView.STATUS_DEFAULT);
        notifyItemChanged(getLoadMoreViewPosition());
    }

    public void loadMoreEnd() {
        loadMoreEnd(false);
    }

    /** No more pages: the end row shows "no more", or goes away when gone is true. */
    public void loadMoreEnd(boolean gone) {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        mLoading = false;
        // After this, only setNewData or setOnLoadMoreListener allow requests again.
        mNextLoadEnable = false;
        mLoadMoreView.setLoadMoreEndGone(gone);
        if (gone) {
            // With gone set, getLoadMoreViewCount now returns 0, so the row at index size is
            // announced as removed.
            notifyItemRemoved(getLoadMoreViewPosition());
        } else {
            mLoadMoreView.setLoadMoreStatus(DefaultLoadMoreView.STATUS_END);
            notifyItemChanged(getLoadMoreViewPosition());
        }
    }

    /** The page failed: the end row offers a retry on tap. */
    public void loadMoreFail() {
        if (getLoadMoreViewCount() == 0) {
            return;
        }
        // mNextLoadEnable stays true, but requestNextPage waits for STATUS_DEFAULT. A tap on the
        // row, loadMoreComplete or setNewData restores that status.
        mLoading = false;
        mLoadMoreView.setLoadMoreStatus(DefaultLoadMoreView.STATUS_FAIL);
        notifyItemChanged(getLoadMoreViewPosition());
    }

    private int getLoadMoreViewCount() {
        // Example: with a listener, 10 items and paging on, there is 1 end row at position 10.
        // After loadMoreEnd(true) there are none.
        if (mRequestLoadMoreListener == null || mData.isEmpty()) {
            return 0;
        }
        return !mNextLoadEnable && mLoadMoreView.isLoadEndGone() ? 0 : 1;
    }

    private int getLoadMoreViewPosition() {
        return getHeaderLayoutCount() + mData.size();
    }

    private boolean showsEmptyView() {
        // While this holds, getItemCount is 1 and the end row is never shown.
        return mEmptyView != null && mData.isEmpty();
    }

    @Override
    public int getItemCount() {
        if (showsEmptyView()) {
            return 1;
        }
        return getHeaderLayoutCount() + mData.size() + getLoadMoreViewCount();
    }

    @Override
    public int getItemViewType(int position) {
        if (showsEmptyView()) {
            return EMPTY_VIEW;
        }
        // Any position past the data is the end row, because at most one extra row exists.
        if (position - getHeaderLayoutCount() >= mData.size()) {
            return LOADING_VIEW;
        }
        return getDefItemViewType(position - getHeaderLayoutCount());
    }

    protected int getDefItemViewType(int position) {
        // RecyclerView's default gives every item type 0.
        return super.getItemViewType(position);
    }

    protected int getLayoutId(int viewType) {
        return mLayoutResId;
    }

    @SuppressWarnings("unchecked")
    protected K createBaseViewHolder(View view) {
        return (K) new BaseQuickViewHolder(view);
    }

    @NonNull
    @Override
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        K holder;
        if (viewType == EMPTY_VIEW) {
            // One view instance serves as the row, so it is detached from any earlier parent
            // first. RecyclerView cannot add a child that already has a parent.
            if (mEmptyView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mEmptyView.getParent()).removeView(mEmptyView);
            }
            holder = createBaseViewHolder(mEmptyView);
        } else if (viewType == LOADING_VIEW) {
            holder = createBaseViewHolder(mLoadMoreView.createView(parent));
            // Tapping a failed row resets it and rebinds it. That bind calls requestNextPage, so a
            // retry takes the normal path.
            holder.itemView.setOnClickListener(v -> {
                if (mLoadMoreView.getLoadMoreStatus() == DefaultLoadMoreView.STATUS_FAIL) {
                    mLoadMoreView.setLoadMoreStatus(DefaultLoadMoreView.STATUS_DEFAULT);
                    notifyItemChanged(getLoadMoreViewPosition());
                }
            });
        } else {
            holder = createBaseViewHolder(mLayoutInflater.inflate(getLayoutId(viewType), parent, false));
            K itemHolder = holder;
            holder.itemView.setOnClickListener(v -> {
                // Uses the layout position at click time, since holders are reused. A negative
                // result, such as -1 for a row no longer laid out, is ignored.
                int position = itemHolder.getLayoutPosition() - getHeaderLayoutCount();
                if (mOnItemClickListener != null && position >= 0) {
                    mOnItemClickListener.onItemClick(this, v, position);
                }
            });
            holder.itemView.setOnLongClickListener(v -> onItemLongClick(v, itemHolder));
        }
        // Lets BaseQuickViewHolder route long presses on child views back to onItemLongClick.
        holder.adapter = this;
        return holder;
    }

    /**
     * Package-private so that BaseQuickViewHolder can call it for child views. It returns false
     * when there is no listener.
     */
    boolean onItemLongClick(View view, BaseQuickViewHolder holder) {
        int position = holder.getLayoutPosition() - getHeaderLayoutCount();
        return mOnItemLongClickListener != null && position >= 0
                && mOnItemLongClickListener.onItemLongClick(this, view, position);
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == EMPTY_VIEW) {
            return;
        }
        if (viewType == LOADING_VIEW) {
            mLoadMoreView.convert(holder.itemView);
            // Binding the end row, which happens when it scrolls into view, is what triggers the
            // next page.
            requestNextPage();
            return;
        }
        convert(holder, mData.get(position - getHeaderLayoutCount()));
    }

    /** The load-more row came into view: ask for the next page once. */
    private void requestNextPage() {
        // Lets through one request per page. It blocks while loading, after loadMoreEnd, and while
        // the row shows a failure.
        if (!mNextLoadEnable || mLoading
                || mLoadMoreView.getLoadMoreStatus() != DefaultLoadMoreView.STATUS_DEFAULT) {
            return;
        }
        mLoadMoreView.setLoadMoreStatus(DefaultLoadMoreView.STATUS_LOADING);
        mLoading = true;
        RequestLoadMoreListener listener = mRequestLoadMoreListener;
        if (mRecyclerView != null) {
            // Posting runs the listener after the current bind pass, so it can change data and
            // notify without doing so during layout, which RecyclerView rejects.
            mRecyclerView.post(listener::onLoadMoreRequested);
        } else {
            listener.onLoadMoreRequested();
        }
    }
}
