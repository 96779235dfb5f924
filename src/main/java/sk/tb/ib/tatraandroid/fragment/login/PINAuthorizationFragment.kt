package sk.tb.ib.tatraandroid.fragment.login

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.Observable
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import java.io.Serializable
import sk.tb.ib.tatraandroid.R
import sk.tb.ib.tatraandroid.activity.PINAuthorizationActivity
import sk.tb.ib.tatraandroid.api.ApiErrorTranslator
import sk.tb.ib.tatraandroid.api.service.rest.commitproviders.ICommitProvider
import sk.tb.ib.tatraandroid.fragment.dialog.ErrorDialogFragment
import sk.tb.ib.tatraandroid.livedata.ErrorableData
import sk.tb.ib.tatraandroid.view.NumPadView
import sk.tb.ib.tatraandroid.view.iface.IOnNumKeyListener
import sk.tb.ib.tatraandroid.vm.authorization_vm.PINAuthorizationViewModel
import sk.tb.mobapp.types.OperationId

/**
 * The PIN pad of an authorization: the full PIN runs the view model's PIN exchange and the
 * commit of the operation, whose result the screen returns (RESULT_OK with the commit's answer
 * under [PINAuthorizationActivity.RESULT]); a failure shows its error and clears the PIN.
 */
class PINAuthorizationFragment : Fragment() {

    /**
     * VERIFY_PIN proves the PIN alone; AUTHORIZE signs the operation's request.
     */
    enum class Type {
        VERIFY_PIN,
        AUTHORIZE
    }

    private lateinit var viewModel: PINAuthorizationViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = requireArguments()
        viewModel = ViewModelProvider(this)[PINAuthorizationViewModel::class.java]
        @Suppress("DEPRECATION")
        viewModel.setCommitProvider(args.getSerializable(ICommitProvider.COMMIT_PROVIDER) as ICommitProvider?)
        @Suppress("DEPRECATION")
        viewModel.setOperationId(args.getSerializable(OPERATION_ID) as OperationId?)
        viewModel.setInitRequestContent(args.getByteArray(CONTENT))
        viewModel.setInitRequestSalt(args.getByteArray(SALT))
        args.getString(TITLE)?.let { viewModel.setTitle(it) }
        viewModel.bindLifecycle(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val title = TextView(context).apply { text = viewModel.title.get() as CharSequence? }
        val info = TextView(context).apply { text = requireArguments().getString(INFO) }
        val dots = TextView(context)
        viewModel.pinDots.addOnPropertyChangedCallback(object : Observable.OnPropertyChangedCallback() {
            override fun onPropertyChanged(sender: Observable?, propertyId: Int) {
                // A dot is filled for each digit entered.
                dots.text = (viewModel.pinDots.get() as BooleanArray?)?.joinToString(" ") { if (it) "○" else "●" }
            }
        })
        val numPad = NumPadView(context).apply {
            listener = object : IOnNumKeyListener {
                override fun onNumKey(digit: Int) {
                    if (viewModel.addDigit(digit)) authorize()
                }

                override fun onDelete(): Boolean = viewModel.deleteLastDigit()
            }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(title)
            addView(info)
            addView(dots)
            addView(numPad)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        @Suppress("UNCHECKED_CAST")
        (viewModel.errorLiveData as androidx.lifecycle.LiveData<ErrorableData<Serializable?>>).observe(viewLifecycleOwner) {
            when (it.state) {
                ErrorableData.State.VALUE -> {
                    requireActivity().setResult(Activity.RESULT_OK, Intent().putExtra(PINAuthorizationActivity.RESULT, it.data))
                    requireActivity().finish()
                }
                ErrorableData.State.ERROR -> ErrorDialogFragment.show(
                    requireContext(), parentFragmentManager,
                    ApiErrorTranslator.translate(it.error, requireContext(), getString(R.string.general_failed_operation)),
                    null, it.error
                )
                else -> Unit
            }
        }
    }

    private fun authorize() {
        @Suppress("DEPRECATION")
        viewModel.startAuthorization(requireArguments().getSerializable(TYPE) as Type)
    }

    companion object {
        private const val TYPE = "type"
        private const val OPERATION_ID = "operationId"
        private const val CONTENT = "initRequestContent"
        private const val SALT = "initRequestSalt"
        private const val TITLE = "title"
        private const val INFO = "info"

        /**
         * The arguments of an authorization; extras carries the commit provider under
         * ICommitProvider.COMMIT_PROVIDER.
         */
        fun arguments(
            type: Type, operationId: OperationId?, content: ByteArray?, salt: ByteArray?, title: String?, info: String?,
            extras: Bundle?
        ): Bundle = Bundle().apply {
            extras?.let { putAll(it) }
            putSerializable(TYPE, type)
            putSerializable(OPERATION_ID, operationId)
            putByteArray(CONTENT, content)
            putByteArray(SALT, salt)
            putString(TITLE, title)
            putString(INFO, info)
        }
    }
}
