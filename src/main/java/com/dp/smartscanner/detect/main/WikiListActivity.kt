/*
 * Shows a list of plant wiki entries. onCreate sets up the RecyclerView with a WikiListAdapter,
 * sends item clicks to the detail screen and wires the back button. initData then reads
 * plantwikidata/plant.json from the app assets on a background dispatcher, parses it with Gson and
 * gives the resulting plantList to the adapter on the main thread. The binding must be set before
 * initData runs, because the coroutine gets the adapter back through it.
 */
package com.dp.smartscanner.detect.main

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import com.dp.smartscanner.app.App
import com.dp.smartscanner.databinding.ActivityWikiListBinding
import com.dp.smartscanner.detect.BaseActivity
import com.dp.smartscanner.detect.bean.WikiListBean
import com.dp.smartscanner.detect.bean.WikiListItemBean
import com.dp.smartscanner.utils.extensions.addTouchChildTransparencyListenerViewGroup
import com.google.gson.Gson
import java.io.BufferedReader
import java.io.IOException
import java.io.InputStreamReader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WikiListActivity : BaseActivity() {

    /**
     * Set in onCreate, and every later access uses !!, so it is expected to be non-null from then
     * on.
     */
    var binding: ActivityWikiListBinding? = null

    companion object {

        fun startWikiListActivity(context: Context) {
            val starter = Intent(context, WikiListActivity::class.java)
            context.startActivity(starter)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWikiListBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        setStatusBarStyleAndFullScreen(true)

        binding!!.rcvContent.layoutManager = LinearLayoutManager(this)
        val wikiListAdapter = WikiListAdapter()
        binding!!.rcvContent.adapter = wikiListAdapter
        // The clicked position and its item are passed on so the detail screen can open that
        // entry.
        wikiListAdapter.onItemClickListener = { index: Int, item: WikiListItemBean ->
            WikiListDetailActivity.startWikiListDetailActivity(this, item, index)
        }
        binding!!.flBack.setOnClickListener { onBackPressed() }
        binding!!.flBack.addTouchChildTransparencyListenerViewGroup()
        initData()
    }

    private fun initData() {
        lifecycleScope.launch {
            val bean = withContext(Dispatchers.Default) {
                var wikiListBean: WikiListBean? = null
                val builder = StringBuilder()
                try {
                    val assets = App.context!!.assets
                    // readLine drops line breaks and the lines are joined without them, which Gson
                    // accepts because JSON line breaks are only whitespace.
                    val bufferedReader = BufferedReader(InputStreamReader(assets.open("plantwikidata/plant.json")))
                    bufferedReader.use {
                        var line: String? = bufferedReader.readLine()

                        while (line != null) {
                            builder.append(line)
                            line = bufferedReader.readLine()
                        }
                    }
                    wikiListBean = Gson().fromJson(builder.toString(), WikiListBean::class.java)
                } catch (e: IOException) {
                    e.printStackTrace()
                    wikiListBean = WikiListBean()
                }
                wikiListBean
            }
            // The adapter is read back from the view, and its items are replaced only when the
            // parsed bean has a non-empty plantList.
            val adapter = binding!!.rcvContent.adapter as WikiListAdapter?
            if (bean != null && bean.plantList.isNotEmpty() && adapter != null) {
                adapter.items = bean.plantList
                adapter.notifyItemChanged(0, adapter.items.size)
            }
        }
    }
}
