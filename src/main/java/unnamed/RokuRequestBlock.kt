package unnamed

/** What an ECP request is about: the TV's base URL ("http://IP:8060") and the key or app. */
sealed class RokuRequestData(val url: String)

/** A key to press: POST {url}/keypress/{key}. */
class KeyRequest(url: String, val key: String) : RokuRequestData(url)

/** An app (channel) to open: POST {url}/launch/{appId}. */
class LaunchRequest(url: String, val appId: String) : RokuRequestData(url)

/** One ECP request: its data and an optional request body. */
class RokuRequestBlock(val data: RokuRequestData, val body: String?)

/** The ECP request kinds the app sends. */
enum class RokuRequestType {
    keypress,
    launch;

    /** The URL this kind of request goes to. */
    fun urlOf(data: RokuRequestData): String = when (this) {
        keypress -> "${data.url}/keypress/${(data as KeyRequest).key}"
        launch -> "${data.url}/launch/${(data as LaunchRequest).appId}"
    }
}
