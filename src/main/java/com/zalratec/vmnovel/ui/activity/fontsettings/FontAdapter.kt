package com.zalratec.vmnovel.ui.activity.fontsettings

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.zalratec.vmnovel.R
import com.zalratec.vmnovel.data.entity.FontData
import com.zalratec.vmnovel.utils.FileUtils
import com.zalratec.vmnovel.utils.manager.FontManager
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import okhttp3.OkHttpClient
import okhttp3.Request

/**
 * The reader fonts, each named in its own face once present: "使用中" for the current one, "使用"
 * for a present one (a tap makes it current), "下载" for one still to fetch (a tap downloads it
 * from its url into FileUtils.getFontFile, then makes it current).
 */
class FontAdapter(private val context: FontSettingsAt) : RecyclerView.Adapter<FontAdapter.VH>() {
    private val data = mutableListOf<FontData>()
    private val downloading = mutableSetOf<String>()

    fun setData(list: List<FontData>) {
        data.clear()
        data.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = data.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH =
            VH(LayoutInflater.from(context).inflate(R.layout.it_font, parent, false))

    override fun onBindViewHolder(holder: VH, position: Int) {
        val item = data[position]
        holder.tvName.text = item.name
        val exist = FontManager.isExist(item.font)
        holder.tvName.typeface = Typeface.DEFAULT
        holder.tvName.tag = item.font
        if (exist) FontManager.loadFont(item.font) { if (holder.tvName.tag == item.font) holder.tvName.typeface = it }
        holder.tvState.text = when {
            FontManager.isSelected(item.font) -> "使用中"
            downloading.contains(item.font) -> "下载中"
            exist -> "使用"
            else -> "下载"
        }
        holder.itemView.setOnClickListener {
            if (FontManager.isExist(item.font)) {
                FontManager.setCurrentFont(item.font)
                notifyDataSetChanged()
            } else if (!downloading.contains(item.font)) {
                download(item)
            }
        }
    }

    private fun download(item: FontData) {
        downloading.add(item.font)
        notifyDataSetChanged()
        Observable.fromCallable {
            val file = FileUtils.getFontFile(item.font)!!
            file.parentFile?.mkdirs()
            val tmp = java.io.File(file.path + ".tmp")
            OkHttpClient().newCall(Request.Builder().url(item.url).build()).execute().use { resp ->
                if (!resp.isSuccessful) throw java.io.IOException("HTTP " + resp.code())
                resp.body()!!.byteStream().use { input -> tmp.outputStream().use { input.copyTo(it) } }
            }
            tmp.renameTo(file)
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    downloading.remove(item.font)
                    FontManager.setCurrentFont(item.font)
                    notifyDataSetChanged()
                }, {
                    downloading.remove(item.font)
                    ToastUtils.showShort("字体下载失败")
                    notifyDataSetChanged()
                })
    }

    class VH(view: View) : RecyclerView.ViewHolder(view) {
        val tvName: TextView = view.findViewById(R.id.tvName)
        val tvState: TextView = view.findViewById(R.id.tvState)
    }
}
