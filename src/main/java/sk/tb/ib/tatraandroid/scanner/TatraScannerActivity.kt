package sk.tb.ib.tatraandroid.scanner

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.BitmapFactory
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.viewbinding.ViewBinding
import sk.tb.ib.tatraandroid.activity.base.BaseActivity
import sk.tb.ib.tatraandroid.databinding.FragmentTatraScannerBinding
import sk.tb.ib.tatraandroid.payment.payment_form.PaymentStarter
import sk.tb.ib.tatraandroid.payment.payment_form.ScannerData
import strings.E

/**
 * Reads a payment code (QR or bar code). Started for a result, it hands back the code and its
 * format under the extras that handleScannerResult reads; started on its own (menu, login
 * action), it opens the payment form with the scan. The camera mode reads the camera preview,
 * the other mode a picture that the user picks.
 */
class TatraScannerActivity : BaseActivity() {
    override val isSecure = true

    private val binding by lazy { FragmentTatraScannerBinding.inflate(layoutInflater, null, false) }

    private val useCamera get() = intent.getBooleanExtra(EXTRA_USE_CAMERA, false)

    private val cameraPermission = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        if (granted) startCamera() else finish()
    }

    private val imagePicker = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        val bitmap = uri?.let { contentResolver.openInputStream(it)?.use(BitmapFactory::decodeStream) }
        val result = bitmap?.let { TatraBarcodeView.decode(it) }
        if (result != null) onScanned(result.text, result.barcodeFormat.name) else finish()
    }

    override fun getBinding(): ViewBinding = binding

    override fun afterCreate(savedInstanceState: Bundle?) {
        binding.closeButton.setOnClickListener { finish() }
        binding.torchButton.setOnClickListener { binding.barcodeView.setTorch(!binding.barcodeView.isTorchOn) }
        binding.flashButton.setOnClickListener { binding.barcodeView.setTorch(!binding.barcodeView.isTorchOn) }
        if (savedInstanceState != null) {
            if (useCamera && ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) startCamera()
            return
        }
        if (useCamera) cameraPermission.launch(Manifest.permission.CAMERA) else imagePicker.launch(IMAGE_TYPE)
    }

    private fun startCamera() {
        binding.barcodeView.setLifecycleOwner(this)
        binding.barcodeView.decodeSingle(::onScanned)
    }

    fun onScanned(content: String, format: String) {
        if (callingActivity != null) {
            setResult(Activity.RESULT_OK, Intent().putExtra(E.a(63354), content).putExtra(E.a(63355), format))
        } else {
            PaymentStarter.startFromScanner(this, null, ScannerData(content, format))
        }
        finish()
    }

    companion object {
        private const val EXTRA_USE_CAMERA = "sk.tb.ib.tatraandroid.scanner.useCamera"
        private const val IMAGE_TYPE = "image/*"

        fun newIntent(context: Context) = Intent(context, TatraScannerActivity::class.java)

        fun newCameraIntent(context: Context): Intent = newIntent(context).putExtra(EXTRA_USE_CAMERA, true)

        fun createIntent(context: Context) = newCameraIntent(context)

        fun start(activity: Activity, useCamera: Boolean = true) {
            activity.startActivity(if (useCamera) newCameraIntent(activity) else newIntent(activity))
        }
    }
}
