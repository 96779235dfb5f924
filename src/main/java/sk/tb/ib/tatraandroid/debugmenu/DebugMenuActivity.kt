/*
 * Shows a debug screen of eleven switches that start from FeatureToggles and save each change as a
 * boolean under its own key in a private SharedPreferences file. A reset button puts every switch
 * back to a flavor-dependent default through the same listeners, and two of the switches kill the
 * process after saving.
 */
package sk.tb.ib.tatraandroid.debugmenu

import android.content.Context
import android.os.Bundle
import android.os.Process
import sk.tb.ib.tatraandroid.FeatureToggles
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.common.Flavor
import sk.tb.ib.tatraandroid.common.switch4DefaultValue
import sk.tb.ib.tatraandroid.databinding.DebugMenuBinding
import strings.E

class DebugMenuActivity : BaseActivity() {
    /**
     * Assigned only in getBinding, so afterCreate needs getBinding to have run first; earlier
     * access throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: DebugMenuBinding

    override fun afterResume() {}
    override fun afterCreate(savedInstanceState: Bundle?) {
        setupToolbar(E.a(17429))
        // States are loaded before any listener is attached, so filling them in writes nothing
        // back to preferences.
        binding.switch1.isChecked = FeatureToggles.switch1Enabled
        binding.switch5.isChecked = FeatureToggles.switch5Enabled
        binding.switch8.isChecked = FeatureToggles.switch8Enabled
        binding.switch4.isChecked = FeatureToggles.switch4Enabled
        binding.switch7.isChecked = FeatureToggles.switch7Enabled
        binding.switch2.isChecked = FeatureToggles.switch2Enabled
        binding.switch6.isChecked = FeatureToggles.switch6Enabled
        binding.switch3.isChecked = FeatureToggles.switch3Enabled
        binding.switch10.isChecked = FeatureToggles.switch10Enabled
        binding.switch9.isChecked = FeatureToggles.switch9Enabled
        binding.switch11.isChecked = FeatureToggles.switch11Enabled
        binding.switch1.setOnCheckedChangeListener { _, isChecked ->
            saveFlag(E.a(24459), isChecked)
        }
        // Only switch5 and switch8 also update FeatureToggles in memory, so their change applies
        // in this process at once; the rest only save their key.
        binding.switch5.setOnCheckedChangeListener { _, isChecked ->
            saveFlag(E.a(24460), isChecked)
            FeatureToggles.switch5Enabled = isChecked
        }
        binding.switch8.setOnCheckedChangeListener { _, isChecked ->
            saveFlag(E.a(24190), isChecked)
            FeatureToggles.switch8Enabled = isChecked
        }
        binding.switch4.setOnCheckedChangeListener { _, isChecked ->
            saveFlag(E.a(24192), isChecked)
        }
        binding.switch7.setOnCheckedChangeListener { _, isChecked ->
            saveFlag(E.a(24197), isChecked)
        }
        binding.switch2.setOnCheckedChangeListener { _, isChecked ->
            saveFlag(E.a(24218), isChecked)
        }
        binding.switch6.setOnCheckedChangeListener { _, isChecked ->
            saveFlag(E.a(24129), isChecked)
        }
        binding.switch3.setOnCheckedChangeListener { _, isChecked ->
            saveFlag(E.a(24141), isChecked)
        }
        binding.switch10.setOnCheckedChangeListener { _, isChecked ->
            saveFlag(E.a(24145), isChecked)
        }
        binding.switch9.setOnCheckedChangeListener { _, isChecked ->
            saveFlag(E.a(21160), isChecked)
            // saveFlag uses commit(), which writes synchronously, so the value is stored before
            // the process dies.
            Process.killProcess(Process.myPid())
        }
        binding.switch11.setOnCheckedChangeListener { _, isChecked ->
            saveFlag(E.a(21060), isChecked)
            Process.killProcess(Process.myPid())
        }
        // Resets all switches to their default values
        binding.actionButton.setOnClickListener {
            // Setting isChecked fires a listener only when the state changes, so only changed
            // switches are saved. switch9 and switch11 come last: if either changes, the process
            // is killed after all earlier resets are saved, and a change on switch9 ends it before
            // switch11 is reset.
            binding.switch1.isChecked = Flavor.isDevelop
            binding.switch5.isChecked = Flavor.isDevelop
            binding.switch8.isChecked = false
            binding.switch4.isChecked = switch4DefaultValue()
            binding.switch7.isChecked = true
            binding.switch2.isChecked = true
            binding.switch6.isChecked = true
            binding.switch3.isChecked = Flavor.isInternalTest || Flavor.isProduction
            binding.switch10.isChecked = !Flavor.isProduction
            binding.switch9.isChecked = false
            binding.switch11.isChecked = true
        }
    }
    private fun saveFlag(key: String, isChecked: Boolean) {
        getSharedPreferences(E.a(17428), Context.MODE_PRIVATE)
            .edit()
            .putBoolean(key, isChecked).commit()
    }

    override fun getBinding(): DebugMenuBinding {
        binding = DebugMenuBinding.inflate(layoutInflater)
        return binding
    }
}
