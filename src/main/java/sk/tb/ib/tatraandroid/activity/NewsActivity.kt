package sk.tb.ib.tatraandroid.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ListView
import eu.inmite.android.fw.adapter.ViewAdapter
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.databinding.ItemNewsBinding
import sk.tb.ib.tatraandroid.utils.FormattingUtils
import sk.tb.mobapp.info.types.NewsItem

/**
 * The bank's news, from the entrance's menu and the home menu: each item's title and day, newest
 * first.
 */
class NewsActivity : BaseActivity() {

    private val viewModel: NewsViewModel by ViewModelDelegate(NewsViewModel::class) {
        NewsViewModel(it.api.getInfoService())
    }

    lateinit var list: ListView
        private set

    override fun afterCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_singlepane_toolbar)
        setupToolbar(R.string.news_title) { finish() }
        list = ListView(this)
        requireViewById<ViewGroup>(R.id.content_container).addView(list)
        val adapter = NewsAdapter(this)
        list.adapter = adapter
        subscribeShowingErrorDialog(viewModel.news) { adapter.setItems(it.news) }
        viewModel.load()
    }

    override fun afterResume() {
    }

    /** A news item's row: its title and day. */
    private class NewsAdapter(context: Context) : ViewAdapter<NewsItem>(context, R.layout.item_news) {
        override fun bindView(item: Any?, position: Int, view: View) {
            val news = getItem(position) as NewsItem
            with(ItemNewsBinding.bind(view)) {
                firstText.text = news.title
                secondText.text = FormattingUtils.formatDate(news.date)
            }
        }
    }

    companion object {
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, NewsActivity::class.java))
        }
    }
}
