/*
 * Drives AskPermissionActivity under Robolectric through its dialog. The tests check which
 * permissions it requests and with what code, when it opens the app's settings page instead, and
 * when it finishes. The activity keeps the permissions it has already shown in a static set, so
 * every test starts with that set cleared, and one test seeds it to choose a path.
 */
package org.cyrovio.gms.ui

import android.Manifest
import android.app.Application
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Looper
import android.provider.Settings
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class AskPermissionActivityTest {
    /**
     * Robolectric's application, the source of the activity's intents and label.
     */
    private val app: Application get() = RuntimeEnvironment.getApplication()

    @Before
    fun clearHistory() {
        AskPermissionActivity.shownPermissionsSet.clear()
    }

    /**
     * The extra is added only when permissions are given, so start() tests an intent with no
     * permissions extra at all. setup() runs the activity through create, start and resume, and
     * the dialog appears during that.
     */
    private fun start(vararg permissions: String?): AskPermissionActivity {
        val intent = Intent(app, AskPermissionActivity::class.java)
        if (permissions.isNotEmpty()) intent.putExtra("permissions", permissions)
        return Robolectric.buildActivity(AskPermissionActivity::class.java, intent).setup().get()
    }

    private fun dialog() = ShadowDialog.getLatestDialog() as AlertDialog

    /**
     * Idling the main looper runs the work the click posted, such as the permission request or
     * finish.
     */
    private fun click(which: Int) {
        dialog().getButton(which).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun contactsDialogAsksForPermissionsAndResultFinishes() {
        val activity = start(Manifest.permission.READ_CONTACTS)
        val dialog = dialog()
        assertTrue(dialog.isShowing)
        val label = app.applicationInfo.loadLabel(app.packageManager).toString()
        // The expected message below is built from this label, so the message text depends on it.
        assertEquals("Store Services", label)
        assertEquals(
            "Store Services needs access to your contacts to find your accounts.",
            dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()
        )
        assertEquals("Permission needed", dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)!!.text)

        click(AlertDialog.BUTTON_POSITIVE)
        val request = shadowOf(activity).lastRequestedPermission
        // Continue leads to a permission request with code 101, and the set now marks the
        // permission as shown.
        assertEquals(101, request.requestCode)
        assertEquals(listOf(Manifest.permission.READ_CONTACTS), request.requestedPermissions.toList())
        assertEquals(setOf(Manifest.permission.READ_CONTACTS), AskPermissionActivity.shownPermissionsSet)
        // The activity waits for the result rather than finishing when it makes the request.
        assertFalse(activity.isFinishing)

        // Even a denial ends the activity; the code and permissions are passed back just as the
        // request made them.
        activity.onRequestPermissionsResult(101, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        assertTrue(activity.isFinishing)
    }

    @Test
    fun permissionAskedBeforeOpensApplicationDetails() {
        // One of the two permissions has already been shown, so Continue opens the settings page
        // instead of making another request.
        AskPermissionActivity.shownPermissionsSet.add(Manifest.permission.READ_PHONE_STATE)
        val settings = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", app.packageName, null))
        // Registers an activity for the settings intent so that the intent resolves under
        // Robolectric's package manager.
        shadowOf(app.packageManager).addResolveInfoForIntent(settings, android.content.pm.ResolveInfo().apply {
            activityInfo = android.content.pm.ActivityInfo().apply { packageName = "com.android.settings"; name = "Details" }
        })
        val activity = start(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_PHONE_STATE)
        click(AlertDialog.BUTTON_POSITIVE)

        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.intent.action)
        // The data URI names the app's own package.
        assertEquals("package:com.android.vending.mgc", started.intent.data.toString())
        // The settings page is started for a result with code 121, and the activity stays running
        // to receive it.
        assertEquals(121, started.requestCode)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun cancelFinishes() {
        val activity = start(Manifest.permission.BLUETOOTH_SCAN)
        // Cancel finishes the activity without recording any permission as shown.
        click(AlertDialog.BUTTON_NEGATIVE)
        assertTrue(activity.isFinishing)
        assertTrue(AskPermissionActivity.shownPermissionsSet.isEmpty())
    }

    @Test
    fun emptyOrUnknownPermissionsFinishAtOnce() {
        // An intent with no permissions extra, or with only an unknown permission such as CAMERA,
        // ends the activity without a dialog.
        assertTrue(start().isFinishing)
        assertTrue(start(Manifest.permission.CAMERA).isFinishing)
    }

    @Test
    fun allGrantedFinishesAtOnce() {
        // Every requested permission is already granted, so there is nothing to ask and the
        // activity finishes at once.
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        assertTrue(start(Manifest.permission.READ_CONTACTS).isFinishing)
    }
}
