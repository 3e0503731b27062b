/*
 * Shows a grid of keypad buttons whose set depends on the connected device, and turns each tap
 * into an event. The key list is read from the current device type on every access. Each bound
 * button pushes its key into one shared subject, and four typed streams split those taps by key
 * class, so a screen subscribes to the stream of the TV it controls.
 */
package unnamed

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject
import tvcast.casttv.castchromecast.screencast.R
import tvcast.casttv.castchromecast.screencast.domain.model.DeviceType
import tvcast.casttv.castchromecast.screencast.domain.model.KeypadChromecast
import tvcast.casttv.castchromecast.screencast.domain.model.KeypadLG
import tvcast.casttv.castchromecast.screencast.domain.model.KeypadSamsung
import tvcast.casttv.castchromecast.screencast.domain.model.KeypadVizio

/**
 * The number pad of the remote panels: the keys of the connected TV's kind (LG, Samsung, Vizio,
 * otherwise Android TV), published when tapped on the stream of that kind.
 */
class KeypadAdapter @Inject constructor(private val configApp: CastSessionViewModel) :
    RecyclerView.Adapter<KeypadAdapter.KeyHolder>() {

    /**
     * Taps are not replayed: a subscriber sees only taps made after it subscribed.
     */
    private val taps = PublishSubject.create<Any>()

    /**
     * A getter, not a stored list, so getItemCount and onBindViewHolder re-read the connected
     * device each time; a device change shows once the RecyclerView rebinds.
     */
    private val keys: List<Any>
        get() = when (DeviceTypes.typeOf(configApp.connectedDevice)) {
            DeviceType.LG -> KeypadLG.entries
            DeviceType.SAMSUNG -> KeypadSamsung.entries
            DeviceType.VIZIO -> KeypadVizio.entries
            else -> KeypadChromecast.entries
        }

    /** LG keys tapped. */
    fun keyClicks(): Observable<KeypadLG> = taps.ofType(KeypadLG::class.java)

    /** Vizio keys tapped. */
    fun itemClicks(): Observable<KeypadVizio> = taps.ofType(KeypadVizio::class.java)

    /** Samsung keys tapped. */
    fun clicks(): Observable<KeypadSamsung> = taps.ofType(KeypadSamsung::class.java)

    /** Android TV keys tapped. */
    fun chromecastClicks(): Observable<KeypadChromecast> = taps.ofType(KeypadChromecast::class.java)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): KeyHolder =
        KeyHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_keypad, parent, false) as ImageView)

    override fun getItemCount(): Int = keys.size

    override fun onBindViewHolder(holder: KeyHolder, position: Int) {
        val key = keys[position]
        // An unknown key type sets resource 0, which leaves the image empty.
        holder.image.setImageResource(
            when (key) {
                is KeypadLG -> key.preview
                is KeypadSamsung -> key.preview
                is KeypadVizio -> key.preview
                is KeypadChromecast -> key.preview
                else -> 0
            }
        )
        // The listener captures this position's key, so a recycled holder publishes the key it was
        // last bound to.
        ViewClicks.setOnClick(holder.image, 100L) { taps.onNext(key) }
    }

    class KeyHolder(val image: ImageView) : RecyclerView.ViewHolder(image)
}
