/*
 * Asks the user for the runtime permissions named in the "permissions" string-array extra, first
 * showing a rationale dialog when the list contains one of four recognised permissions. If the
 * user continues, it either shows the system permission prompt or, when any of those permissions
 * was already prompted for in this process, opens the app's details settings page. The companion's
 * shownPermissionsSet carries that history across instances. Every path ends in
 * finishAndRemoveTask, so callers must check the grant state again themselves.
 */
package org.cyrovio.gms.ui

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.android.vending.mgc.R

class AskPermissionActivity : AppCompatActivity() {


    companion object {
        private const val TAG = "AskPermission_UI"
        private const val REQUEST_CODE_PERMISSION = 101
        private const val REQUEST_CODE_LAUNCH_APP_INFO = 121

        @JvmField
        val shownPermissionsSet = LinkedHashSet<String>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        Log.w(TAG, "onCreate: ",)
        // Runtime permissions do not exist below API 23, so the activity also closes at once when
        // the extra is missing or empty, or when everything is already granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || permissions.isEmpty() || permissions.all {
                ContextCompat.checkSelfPermission(
                    this,
                    it
                ) == PackageManager.PERMISSION_GRANTED
            }) {
            finishAndRemoveTask()
            return
        }
        Log.w(TAG, "Requesting permissions: ${permissions.toList()}",)

        showPermissionRationaleDialog(permissions){isGranted->
            if (isGranted){
                try {
                    //如果已经弹过权限弹窗,并且权限没有获取到,跳转到 应用详情页让用户手动开启
                    if (shownPermissionsSet.isNotEmpty() && shownPermissionsSet.any {permissions.contains(it) }) {
                        // Opens this package's details screen so the user can switch the
                        // permission on by hand.
                        val intent = Intent().apply {
                            action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                            data = Uri.fromParts("package", packageName, null)
                        }
                        // Throwing here sends control to the catch block, which finishes the
                        // activity.
                        if (intent.resolveActivity(packageManager) == null) {
                            throw RuntimeException("No activity found to handle intent")
                        }
                        startActivityForResult(intent, REQUEST_CODE_LAUNCH_APP_INFO)
                    }else{
                        // Records the permissions before prompting. For example, a first launch
                        // with READ_CONTACTS stores it, so a later launch with READ_CONTACTS and
                        // READ_PHONE_STATE matches and goes to settings.
                        shownPermissionsSet.run{permissions.forEach { add(it) }}
                        ActivityCompat.requestPermissions(this, permissions, REQUEST_CODE_PERMISSION)
                    }

                }catch (e:Exception){
                    Log.e(TAG, "requestPermissions: ",e, )
                    finishAndRemoveTask()
                }


            }else{
                finishAndRemoveTask()
            }

        }




    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        Log.w(TAG, "onRequestPermissionsResult: ${grantResults.joinToString()}" )

        // Finishes whatever grantResults holds.
        if(requestCode==REQUEST_CODE_PERMISSION){
            finishAndRemoveTask()
        }else{
            super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        }

    }

    /**
     * Reads the intent again on each access and gives an empty array when the extra is absent.
     */
    val permissions
        get() = intent?.getStringArrayExtra("permissions") ?: arrayOf()

    private fun showPermissionRationaleDialog(permissions: Array<out String>,onResult:(Boolean)->Unit){
        Log.w(TAG, "showPermissionRationaleDialog: ${permissions.toList()} shownPermissionsSet: ${shownPermissionsSet.joinToString(",")}" )

        val packageLabel = applicationInfo.loadLabel(packageManager).toString()
        // The first match wins, in this order. For an array holding both ACCESS_FINE_LOCATION and
        // READ_CONTACTS, the contacts text is shown. Any other permission gets no dialog and
        // reports false, which ends the activity.
        val tips = when {
            permissions.contains(Manifest.permission.READ_CONTACTS) -> String.format(getString(R.string.permission_dialog_contacts_tips),packageLabel)
            permissions.contains(Manifest.permission.READ_PHONE_STATE) -> String.format(getString(R.string.permission_dialog_phone_state_tips),packageLabel)
            permissions.contains(Manifest.permission.BLUETOOTH_SCAN) -> String.format(getString(R.string.permission_dialog_bluetooth_tips),packageLabel)
            permissions.contains(Manifest.permission.ACCESS_FINE_LOCATION) -> String.format(getString(R.string.permission_dialog_location_tips),packageLabel)
            else->{ onResult.invoke(false);return}
        }

        val builder = AlertDialog.Builder(this)
        val title = getString(R.string.permission_dialog_title)
        // A non-cancelable dialog can be closed only by its two buttons, so onResult always
        // receives an answer.
        builder.setTitle(title)
            .setMessage(tips)
            .setCancelable(false)
            .setNegativeButton(getString(R.string.permission_dialog_cancel)) { dialog, _ ->
                dialog.dismiss()
                onResult.invoke(false)
            }
            .setPositiveButton(getString(R.string.permission_dialog_continue)) { dialog, _ ->
                dialog.dismiss()
                onResult.invoke(true)
            }
        builder.show()

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Recomputed after returning from settings, only for the log line. The activity finishes
        // either way.
        val isGranted = permissions.all {permission->  ContextCompat.checkSelfPermission(this,permission) == PackageManager.PERMISSION_GRANTED }
        Log.w(TAG, "onActivityResult: isGranted: $isGranted" )
        if (requestCode ==REQUEST_CODE_LAUNCH_APP_INFO){
            finishAndRemoveTask()
        }else{
            super.onActivityResult(requestCode, resultCode, data)
        }

    }



}
