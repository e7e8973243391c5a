/*
 * Checks the helper's size, orientation and camera-id rules by feeding it hand-built inputs. The
 * helper comes from the running application's component. The size and orientation cases pass plain
 * arrays and rotation constants. The camera cases register cameras on Robolectric's shadow
 * CameraManager, so the ids found depend only on the characteristics set here.
 */
package com.valnetro.android.patient.camera

import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.util.Size
import android.view.Surface
import com.valnetro.android.patient.PatientApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics

/** The camera rules of the recorded exercise: recording and preview sizes, orientation hints, camera choice. */
@RunWith(RobolectricTestRunner::class)
class CameraHelperTest {

    /**
     * This is a getter rather than a stored value, so every use reads the helper from the
     * component again.
     */
    private val helper get() = PatientApplication.getInstance().applicationComponent.cameraHelper() // 16:9 as the app sets it

    @Test
    fun videoSizeIsTheNarrowestOfTheRatioElseTheLastChoice() {
        // Of the 16:9 choices, 1280x720 wins over 1920x1080 as the narrower one. The 4:3 sizes,
        // 640x480 and 1280x960, are passed over.
        assertEquals(Size(1280, 720), helper.chooseVideoSize(arrayOf(Size(1920, 1080), Size(640, 480), Size(1280, 720), Size(1280, 960))))
        // Neither 640x480 nor 800x600 is 16:9, so the last size offered, 800x600, comes back.
        assertEquals(Size(800, 600), helper.chooseVideoSize(arrayOf(Size(640, 480), Size(800, 600))))
    }

    @Test
    fun previewSizeIsTheLargestOfTheVideosRatioElseTheFirstChoice() {
        val sizes = arrayOf(Size(640, 480), Size(1280, 720), Size(1440, 1080), Size(1920, 1080))
        // Against a 1280x720 video, the largest 16:9 choice, 1920x1080, is returned rather than
        // 1280x720 itself.
        assertEquals(Size(1920, 1080), helper.chooseOptimalSizeNew(sizes, 0, 0, Size(1280, 720)))
        // A portrait 480x640 video picks the largest 4:3 landscape size, 1440x1080, over 640x480.
        assertEquals(Size(1440, 1080), helper.chooseOptimalSizeNew(sizes, 0, 0, Size(480, 640)))
        // No offered size is square, so the first one, 640x480, is the fallback.
        assertEquals(Size(640, 480), helper.chooseOptimalSizeNew(sizes, 0, 0, Size(1000, 1000)))
    }

    @Test
    fun orientationHintsFollowTheSensorAndRefuseUnknownRotations() {
        val rotations = listOf(Surface.ROTATION_0, Surface.ROTATION_90, Surface.ROTATION_180, Surface.ROTATION_270)
        // Both lists follow the rotation order 0, 90, 180, 270. The default hint for ROTATION_0 is
        // 90 and the inverse hint for it is 270. Both give 180 for ROTATION_270.
        assertEquals(listOf(90, 0, 270, 180), rotations.map { helper.getDefaultOrientation(it) })
        assertEquals(listOf(270, 0, 90, 180), rotations.map { helper.getInverseOrientation(it) })
        // 45 is none of the Surface rotation constants, which run 0 to 3, so the lookup throws
        // instead of guessing.
        assertThrows(IllegalArgumentException::class.java) { helper.getDefaultOrientation(45) }
    }

    @Test
    fun frontCameraIsFoundByLensFacing() {
        val manager = PatientApplication.getInstance().getSystemService(CameraManager::class.java)
        // This registers a camera whose characteristics hold only the given LENS_FACING value.
        fun camera(id: String, facing: Int) = shadowOf(manager).addCamera(id, ShadowCameraCharacteristics.newCameraCharacteristics()
                .also { shadowOf(it).set(CameraCharacteristics.LENS_FACING, facing) })
        camera("0", CameraCharacteristics.LENS_FACING_BACK)
        // With only a back camera registered, the front lookup gives null rather than throwing.
        assertNull(helper.getFrontFacingCameraId(manager))
        camera("1", CameraCharacteristics.LENS_FACING_FRONT)
        assertEquals("1", helper.getFrontFacingCameraId(manager))
        assertEquals("0", helper.getBackFacingCameraId(manager))
        // The first-id lookup ignores facing and gives "0", the back camera.
        assertEquals("0", helper.getFirstCameraId(manager))
    }
}
