package io.legado.app.lib.permission

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.misc.SwitchTask

/**
 * The screen that asks for the permissions in its "permissions" extra (SwitchTask 23 starts the request) and closes
 * once they are answered. Nothing in the tree opens it yet.
 */
class PermissionActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val permissions = intent.getStringArrayExtra("permissions") ?: emptyArray()
        if (permissions.isEmpty()) finish() else SwitchTask(23, this, permissions).invoke()
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        finish()
    }
}
