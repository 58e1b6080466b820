/*
 * Shows the permission dialog for the permissions named in the `permissions` system property and
 * prints what appears, instead of asserting. It builds the activity the way the tests do. If no
 * dialog is showing, it prints whether the activity finished. Otherwise it prints the title, the
 * message and both buttons, presses Continue, and prints the request that follows, if any.
 */
package org.cyrovio.gms.ui

import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The screen's host: starts AskPermissionActivity under Robolectric with the comma-separated
 * `permissions` system property and prints what it shows (see README). Not one of the tests.
 */
@RunWith(RobolectricTestRunner::class)
class AskPermissionScreen {
    @Test
    fun show() {
        // Splits on commas and drops blank parts, so an unset or empty property gives an empty
        // array; unlike the tests' start, the extra is always set, even when empty.
        val permissions = System.getProperty("permissions", "").split(',').filter { it.isNotBlank() }
        val intent = Intent(RuntimeEnvironment.getApplication(), AskPermissionActivity::class.java)
            .putExtra("permissions", permissions.toTypedArray())
        val activity = Robolectric.buildActivity(AskPermissionActivity::class.java, intent).setup().get()
        // Nullable, because a run that finishes at once may show no dialog.
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog?
        if (dialog == null || !dialog.isShowing) {
            println("AskPermissionActivity finished at once: ${activity.isFinishing}")
            return
        }
        println("Title:    " + dialog.findViewById<TextView>(androidx.appcompat.R.id.alertTitle)?.text)
        println("Message:  " + dialog.findViewById<TextView>(android.R.id.message)?.text)
        println("Buttons:  " + dialog.getButton(AlertDialog.BUTTON_NEGATIVE).text + " | " +
                dialog.getButton(AlertDialog.BUTTON_POSITIVE).text)
        // Pressing the positive button and then idling the looper lets the activity act on the
        // press before the request is read.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        shadowOf(android.os.Looper.getMainLooper()).idle()
        // Null when no permission request followed the press, for example when settings opened
        // instead; then nothing is printed.
        shadowOf(activity).lastRequestedPermission?.let {
            println("Continue asks for ${it.requestedPermissions.toList()} with code ${it.requestCode}")
        }
    }
}
