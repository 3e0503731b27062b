/*
 * Gives the Apps tab lists one base class. Each subclass supplies an item's title, picture and tap
 * handling, and the base picks the heading or app-cell layout, binds it and sets the tap. The
 * Roku, Samsung, Vizio and LG adapters show flat lists and emit the tapped item on itemClicks. The
 * Chromecast and Fire TV adapters show AppsGames lists with headings and split taps: catalogue
 * apps go to appClicks and everything else to itemClicks. Screens subscribe to these subjects, and
 * a tap with no subscriber is lost.
 */
package unnamed

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.subjects.PublishSubject
import io.reactivex.subjects.Subject
import javax.inject.Inject
import tvcast.casttv.castchromecast.screencast.R
import tvcast.casttv.castchromecast.screencast.domain.model.AppsGames
import tvcast.casttv.castchromecast.screencast.domain.model.AppsGamesKt
import tvcast.casttv.castchromecast.screencast.domain.model.ChromecastApp
import tvcast.casttv.castchromecast.screencast.domain.model.ChromecastChannel
import tvcast.casttv.castchromecast.screencast.domain.model.FireTvApp
import tvcast.casttv.castchromecast.screencast.domain.model.LGChannel
import tvcast.casttv.castchromecast.screencast.domain.model.SamsungChannel
import tvcast.casttv.castchromecast.screencast.domain.model.VizioChannel
import tvcast.casttv.castchromecast.screencast.domain.model.fire_tv.FireTvChannel

/**
 * Base of the Apps tab adapters: an app is a grid cell (its preview and title) that reports its
 * tap; a section title (view type TITLE_VIEW_TYPE) takes a full row.
 */
abstract class ChannelListAdapter<T : Any> : RecyclerView.Adapter<ChannelListAdapter.Holder>() {
    /**
     * Set only by submitList, which keeps the given list by reference rather than copying it.
     */
    var currentList: List<T> = emptyList()
        private set

    /** Shows the list in place of the one shown before. */
    @SuppressLint("NotifyDataSetChanged")
    fun submitList(list: List<T>) {
        currentList = list
        notifyDataSetChanged()
    }

    /**
     * Both headings and app cells are bound with titleOf.
     */
    protected abstract fun titleOf(item: T): String

    /**
     * Called only for items that are not headings.
     */
    @DrawableRes
    protected abstract fun previewOf(item: T): Int

    protected abstract fun onClick(item: T)

    /**
     * Defaults to false, so every item is an app cell unless a subclass says otherwise.
     */
    protected open fun isTitle(item: T): Boolean = false

    override fun getItemCount(): Int = currentList.size

    /**
     * The view type chooses the layout in onCreateViewHolder; its constants come from AppsGamesKt.
     */
    override fun getItemViewType(position: Int): Int =
        if (isTitle(currentList[position])) AppsGamesKt.TITLE_VIEW_TYPE else AppsGamesKt.APP_OR_GAME_VIEW_TYPE

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
        val layout = if (viewType == AppsGamesKt.TITLE_VIEW_TYPE) R.layout.item_apps_title else R.layout.item_apps_channel
        return Holder(LayoutInflater.from(parent.context).inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val item = currentList[position]
        holder.itemView.findViewById<TextView>(R.id.title).text = titleOf(item)
        // Headings stop here and get no preview and no click listener.
        if (isTitle(item)) return
        holder.itemView.findViewById<ImageView>(R.id.preview).setImageResource(previewOf(item))
        // The item is captured when the cell is bound, so a recycled cell reports whatever was
        // bound to it last.
        holder.itemView.setOnClickListener { onClick(item) }
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view)
}

/**
 * The Roku's own channels: the RokuChannelInfo entries of the repository's getChannels (from
 * /query/apps); a tap gives the channel.
 */
class ChannelRokuAdapter @Inject constructor() : ChannelListAdapter<Any>() {
    /**
     * Items are typed as Any, so every entry must be a RokuChannelInfo, or the casts in titleOf
     * and onClick throw ClassCastException.
     */
    val itemClicks: Subject<RokuChannelInfo> = PublishSubject.create()

    override fun titleOf(item: Any) = (item as RokuChannelInfo).title

    /**
     * Every Roku channel gets the same default picture.
     */
    override fun previewOf(item: Any) = R.drawable.app_channel_default

    override fun onClick(item: Any) = itemClicks.onNext(item as RokuChannelInfo)
}

/** The Samsung catalogue. */
class ChannelSamsungAdapter @Inject constructor() : ChannelListAdapter<SamsungChannel>() {
    val itemClicks: Subject<SamsungChannel> = PublishSubject.create()

    override fun titleOf(item: SamsungChannel) = item.title

    override fun previewOf(item: SamsungChannel) = item.preview

    override fun onClick(item: SamsungChannel) = itemClicks.onNext(item)
}

/** The Vizio catalogue. */
class ChannelVizioAdapter @Inject constructor() : ChannelListAdapter<VizioChannel>() {
    val itemClicks: Subject<VizioChannel> = PublishSubject.create()

    override fun titleOf(item: VizioChannel) = item.title

    override fun previewOf(item: VizioChannel) = item.preview

    override fun onClick(item: VizioChannel) = itemClicks.onNext(item)
}

/** The LG catalogue. */
class ChannelLGAdapter @Inject constructor() : ChannelListAdapter<LGChannel>() {
    val itemClicks: Subject<LGChannel> = PublishSubject.create()

    override fun titleOf(item: LGChannel) = item.title

    override fun previewOf(item: LGChannel) = item.preview

    override fun onClick(item: LGChannel) = itemClicks.onNext(item)
}

/**
 * The Android TV headed list: a tap on a channel (recent or installed) goes to itemClicks, a tap
 * on an app of the ChromecastApp catalogue to appClicks.
 */
class ChannelChromecastAdapter @Inject constructor() : ChannelListAdapter<AppsGames>() {
    val itemClicks: Subject<Any> = PublishSubject.create()
    val appClicks: Subject<ChromecastApp> = PublishSubject.create()

    /**
     * Title entries become full-width headings through the base's isTitle.
     */
    override fun isTitle(item: AppsGames) = item is AppsGames.Title

    /**
     * ChromecastChannel and ChromecastApp give their own titles; any other item shows its
     * toString.
     */
    override fun titleOf(item: AppsGames): String = when (item) {
        is AppsGames.Title -> item.title
        is AppsGames.AppOrGame -> when (val app = item.item) {
            is ChromecastChannel -> app.title
            is ChromecastApp -> app.title
            else -> app.toString()
        }
    }

    /**
     * Called only for items that are not headings, so the cast to AppOrGame holds. Items of other
     * types get the default picture.
     */
    override fun previewOf(item: AppsGames): Int = when (val app = (item as AppsGames.AppOrGame).item) {
        is ChromecastChannel -> app.preview
        is ChromecastApp -> app.preview
        else -> R.drawable.app_channel_default
    }

    /**
     * A ChromecastApp goes to appClicks; a ChromecastChannel or any other item goes to itemClicks.
     */
    override fun onClick(item: AppsGames) {
        when (val app = (item as AppsGames.AppOrGame).item) {
            is ChromecastApp -> appClicks.onNext(app)
            else -> itemClicks.onNext(app)
        }
    }
}

/**
 * The Fire TV headed list: a tap on a channel (recent or installed) goes to itemClicks, a tap on
 * an app of the FireTvApp catalogue to appClicks.
 */
class ChannelFireTvAdapter @Inject constructor() : ChannelListAdapter<AppsGames>() {
    val itemClicks: Subject<Any> = PublishSubject.create()
    val appClicks: Subject<FireTvApp> = PublishSubject.create()

    override fun isTitle(item: AppsGames) = item is AppsGames.Title

    /**
     * A FireTvChannel with a null name shows an empty title because of orEmpty.
     */
    override fun titleOf(item: AppsGames): String = when (item) {
        is AppsGames.Title -> item.title
        is AppsGames.AppOrGame -> when (val app = item.item) {
            is FireTvChannel -> app.name.orEmpty()
            is FireTvApp -> app.title
            else -> app.toString()
        }
    }

    /**
     * Only a FireTvApp has its own picture; Fire TV channels show the default one.
     */
    override fun previewOf(item: AppsGames): Int = when (val app = (item as AppsGames.AppOrGame).item) {
        is FireTvApp -> app.preview
        else -> R.drawable.app_channel_default
    }

    /**
     * A FireTvApp goes to appClicks; everything else goes to itemClicks.
     */
    override fun onClick(item: AppsGames) {
        when (val app = (item as AppsGames.AppOrGame).item) {
            is FireTvApp -> appClicks.onNext(app)
            else -> itemClicks.onNext(app)
        }
    }
}
