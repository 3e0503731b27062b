package tvcast.casttv.castchromecast.screencast.media

import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import tvcast.casttv.castchromecast.screencast.feature.camera.CameraActivity

@RunWith(RobolectricTestRunner::class)
class CameraTest {

    @Test
    fun flipHidesTheBackCameraZoomAndTheCastScreenClosesIt() {
        val screen = Robolectric.buildActivity(CameraActivity::class.java).setup().get()
        Media.await(2000) { false }
        Media.tap(screen.binding.btnRotate)
        assertEquals(View.INVISIBLE, screen.binding.backCameraControls.visibility)

        Media.app.configApp.booleanSubject.onNext(true)
        assertTrue(Media.await { screen.isFinishing })
    }
}
