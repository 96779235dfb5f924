package sk.tb.ib.tatraandroid.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.delegate.ViewModelDelegate
import sk.tb.ib.tatraandroid.databinding.ItemNewsBinding

/**
 * A news item that a form's action opens by its title and name: the title, and the text of the
 * bank's news item of that name.
 */
class NewsDetailActivity : BaseActivity() {

    private val viewModel: NewsViewModel by ViewModelDelegate(NewsViewModel::class) {
        NewsViewModel(it.api.getInfoService())
    }

    lateinit var binding: ItemNewsBinding
        private set

    override fun afterCreate(savedInstanceState: Bundle?) {
        setContentView(R.layout.activity_singlepane_toolbar)
        setupToolbar(intent.getStringExtra(TITLE)) { finish() }
        val container = requireViewById<ViewGroup>(R.id.content_container)
        binding = ItemNewsBinding.bind(layoutInflater.inflate(R.layout.item_news, container, false))
        container.addView(binding.root)
        binding.firstText.text = intent.getStringExtra(TITLE)
        val name = intent.getStringExtra(NAME)
        subscribeShowingErrorDialog(viewModel.news) { list ->
            list.news.orEmpty().firstOrNull { it.name == name }?.let { news ->
                binding.firstText.text = news.title
                binding.secondText.text = news.text
            }
        }
        viewModel.load()
    }

    companion object {
        private const val TITLE = "title"
        private const val NAME = "name"

        fun start(activity: Activity, title: String?, name: String?) {
            activity.startActivity(Intent(activity, NewsDetailActivity::class.java)
                .putExtra(TITLE, title).putExtra(NAME, name))
        }
    }
}
