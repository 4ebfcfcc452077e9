/*
 * Keeps a group of radio buttons mutually exclusive on two screens. It stores the checked button's
 * tag in the owning activity and reveals its continue button. The owner type picked at
 * construction decides which activity fields are written.
 */
package result

import android.widget.CompoundButton
import android.widget.RadioButton
import com.quadetra.brawlstars.R
import com.garnovia.view.activity.SelectFlagActivity
import com.garnovia.view.activity.SelectPackActivity
import com.google.android.material.floatingactionbutton.FloatingActionButton

/**
 * kind is fixed by the public constructor used, and owner is cast back to that activity type in
 * onCheckedChanged.
 */
class RadioSelectListener private constructor(
    private val kind: Int,
    private val owner: Any,
    private val radioButton: RadioButton
) : CompoundButton.OnCheckedChangeListener {
    // one class, two behaviours: kind 0 = flag picker, kind 1 = pack picker
    constructor(owner: SelectFlagActivity, radioButton: RadioButton) : this(0, owner, radioButton)
    constructor(owner: SelectPackActivity, radioButton: RadioButton) : this(1, owner, radioButton)

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (kind) {
            0 -> {
                val flagActivity = owner as SelectFlagActivity
                if (isChecked) {
                    // The loop also unchecks this button, which is why it is re-checked below. A
                    // listener of this class on another button does nothing when that button is
                    // unchecked.
                    for (otherRb in flagActivity.radioButtons)
                        otherRb.isChecked = false

                    radioButton.isChecked = true
                    // Each button's tag must be a non-null String, or this cast throws.
                    flagActivity.selectedFlag = radioButton.tag as String
                    flagActivity.btnContinue.show()
                }
            }
            else -> {
                val packActivity = owner as SelectPackActivity
                if (isChecked) {
                    for (otherRb in packActivity.radioButtons)
                        otherRb.isChecked = false

                    radioButton.isChecked = true
                    packActivity.packId = radioButton.tag as String
                    // The continue button stays hidden until something has been chosen.
                    packActivity.findViewById<FloatingActionButton>(R.id.btnContinue).show()
                }
            }
        }
    }
}
