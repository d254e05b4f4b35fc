/*
 * Sets up SmartRefreshLayout headers, footers and listeners and the adapter's empty view for the
 * app's paged lists; finishLoad closes a refresh or a load-more according to the loadType a page
 * came back with, so the layout's state follows the list.
 */
package unnamed

import android.content.Context
import android.view.LayoutInflater
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garvolio.idlefishfeeding.databinding.IncludeRefreshFooterBinding
import com.garvolio.idlefishfeeding.databinding.IncludeRefreshHeaderBinding
import com.garvolio.idlefishfeeding.databinding.LayoutEmptyDataViewBinding
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.wrapper.RefreshFooterWrapper
import com.scwang.smart.refresh.layout.wrapper.RefreshHeaderWrapper

/** Every refresh layout's header (a layout without a header never refreshes). */
fun installRefreshViews() {
    // Registered on the class, so it applies to every SmartRefreshLayout rather than one instance;
    // each header is inflated from that layout's own context.
    SmartRefreshLayout.setDefaultRefreshHeaderCreator { ctx, _ ->
        RefreshHeaderWrapper(IncludeRefreshHeaderBinding.inflate(LayoutInflater.from(ctx)).root)
    }
}

/** Pull-to-refresh runs block. */
fun SmartRefreshLayout.onRefresh(block: () -> Unit) {
    // A later call replaces this listener.
    setOnRefreshListener { block() }
}

/** Pull-to-refresh runs onRefresh, pulling up at the end runs onLoadMore. */
fun SmartRefreshLayout.bindRefreshActions(onRefresh: () -> Unit, onLoadMore: () -> Unit) {
    // Each call installs a newly inflated footer view.
    setRefreshFooter(RefreshFooterWrapper(IncludeRefreshFooterBinding.inflate(LayoutInflater.from(context)).root))
    setOnRefreshListener { onRefresh() }
    setOnLoadMoreListener { onLoadMore() }
}

/** Ends the refresh (loadType 0) or the load-more (any other); after the last page no more loads. */
fun SmartRefreshLayout.finishLoad(loadType: Int, isLast: Boolean) {
    if (loadType == 0) {
        finishRefresh()
        // Resetting no-more-data on a refresh turns load-more back on when the refreshed list is
        // no longer at its end, e.g. a full page of 20 after an earlier last page.
        setNoMoreData(isLast)
    } else if (isLast) {
        // Ends the load and turns further load-more off in one step.
        finishLoadMoreWithNoMoreData()
    } else {
        finishLoadMore()
    }
}

/** Shows the empty-data view as the list's only row; tapping it runs onRetry. */
fun BaseQuickAdapter<*, *>.showEmptyView(ctx: Context, onRetry: () -> Unit) {
    val empty = LayoutEmptyDataViewBinding.inflate(LayoutInflater.from(ctx)).root
    // Tapping anywhere on the empty view retries.
    empty.setOnClickListener { onRetry() }
    setEmptyView(empty)
}

object ViewUtils {
    fun bindRefresh(layout: SmartRefreshLayout, onRefresh: (() -> Unit)?, onLoadMore: (() -> Unit)?) {
        // A null callback leaves that listener as it was.
        onRefresh?.let { refresh -> layout.setOnRefreshListener { refresh() } }
        onLoadMore?.let { more -> layout.setOnLoadMoreListener { more() } }
    }
}
