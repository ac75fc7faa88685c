/*
 * Runs a front-camera liveness step in a fragment: it listens to the ambient light sensor, sets up
 * CameraX preview, frame analysis and video capture with audio, and records a consent video into
 * the cache directory. Frames are turned from YUV into a rotated ARGB bitmap through RenderScript,
 * and a set of bitmaps can be packed into an animated GIF byte array. Results leave through
 * resultListener cast to ScanFaceListener: OnConsentResult for the finished recording,
 * SetLivenessData for a saved frame plus recording, and onWarning for failures. Permission results
 * and frame analysis are handed to LivenessDispatcher. resultListener must be set before any of
 * these callbacks fire.
 */
package com.alpha.livenesssdk

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.Bundle
import android.os.CountDownTimer
import android.renderscript.Allocation
import android.renderscript.Element
import android.renderscript.Type
import android.util.DisplayMetrics
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.camera.core.CameraSelector
import androidx.camera.core.ExperimentalGetImage
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.video.FileOutputOptions
import androidx.camera.video.Recorder
import androidx.camera.video.Recording
import androidx.camera.video.VideoCapture
import androidx.camera.video.VideoRecordEvent
import androidx.core.util.Consumer
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.alpha.livenesssdk.ml.FaceDetectionShortRange
import com.cytario.authorization.presentation.smart_authorization.scan_face.ScanFaceListener
import com.cytario.authorization.presentation.smart_authorization.scan_face.SmartAuthorizationScanFaceScreenUiActions
import io.sentry.instrumentation.file.SentryFileOutputStream
import ir.myter.bit24.R
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.nio.ByteBuffer
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import org.tensorflow.lite.DataType
import org.tensorflow.lite.support.common.ops.CastOp
import org.tensorflow.lite.support.common.ops.NormalizeOp
import org.tensorflow.lite.support.image.ImageProcessor
import org.tensorflow.lite.support.image.ops.ResizeOp
import org.tensorflow.lite.support.image.ops.ResizeWithCropOrPadOp
import org.tensorflow.lite.support.model.Model

class LivenessFragment : Fragment(), SensorEventListener {

    /**
     * Values passed to the listener's onWarning; within this class only CAMERA_PERMISSION_DENIED
     * and TOO_SLOW_CONSENT are raised.
     */
    enum class Warning {
        NO_FACE, FACE_TOO_FAR, FACE_OUT, FACE_TOO_CLOSE, LOW_LIGHT, TOO_FAST_CONSENT, TOO_SLOW_CONSENT, CAMERA_PERMISSION_DENIED, AUDIO_PERMISSION_DENIED, CONSENT_FILE_STORE_ERROR
    }
    //region Variables
    lateinit var resultListener: LivenessResultListener
    private val displayMetrics = DisplayMetrics()
    /**
     * Starts at 5.1f, just above thresholdHigh, until onSensorChanged overwrites it with a
     * reading; on a device with no light sensor it keeps this start value.
     */
    var lightLevel = 5.1f
    val thresholdHigh = 5.0f
    val thresholdLow = 1.6f
    var readingText =
        "Please read below paragraph loud and steady while holding the red record button"
    var consentText = "I agree to the terms and conditions"
    private var hintText =
        "Liveness Hint Placeholder Text, Change this with sdk.livenessHint = 'Your desired text'"
    /**
     * timeoutTimer reads this once, when the fragment is built, to get its duration (15 s gives
     * 15000 ms); onTick then rewrites it and onFinish puts it back to 15.
     */
    private var countdownSeconds = 15
    // The face model and the frame converter load when the first frame is analysed.
    val faceDetector by lazy { FaceDetectionShortRange(requireContext(), Model.Options.Builder().build()) }
    private val yuvToRgbConverter by lazy { YuvToRgbConverter(requireContext()) }
    /**
     * A new file is assigned on every startRecording call, and onVideoSaved reads this field when
     * the recording is finalized.
     */
    private lateinit var recordFile: File
    private lateinit var sensorManager: SensorManager
    /**
     * Created from the first converted frame's width and height and reused for every later frame.
     */
    private lateinit var bitmapBuffer: Bitmap
    /**
     * Encoded image bytes that submitLiveness writes to disk; resetState sets it back to null.
     */
    var frameData: ByteArray? = null
    private var recordingStartTime = 0L
    var lastSensorTime = 0L
    private var lastFrameTime = 0L
    var cameraProvider: ProcessCameraProvider? = null
    var titleView: TextView? = null
    var hintView: TextView? = null
    var instructionView: TextView? = null
    var countdownTimer: StartCountdownTimer? = null
    var recording = false
    var activeRecording: Recording? = null
    /**
     * Built together with bitmapBuffer from the first frame's rotation, so later frames reuse that
     * rotation.
     */
    private lateinit var rotationMatrix: Matrix
    /**
     * faceChecks and frameBitmaps each hold keepFrames (30) slots; resetState replaces faceChecks
     * with a fresh all-false array but leaves frameBitmaps untouched.
     */
    var faceChecks = BooleanArray(keepFrames) { false }
    val frameBitmaps: Array<Bitmap?> = Array(keepFrames) { null }
    // endregion

    // region Callback Interfaces
    interface LivenessResultListener
    // endregion

    // region Helpers
    @SuppressLint("SetTextI18n", "Range", "MissingPermission")
    fun startRecording() {
        // createTempFile adds a unique part to the name, so each call gets a new file in the cache
        // directory.
        recordFile = File.createTempFile("alpha_record", ".mp4", requireContext().cacheDir)
        recordingStartTime = System.currentTimeMillis()
        val outputFileOptions = FileOutputOptions.Builder(recordFile).build()
        // Audio is enabled on the recording, so audio permission has to be granted before this
        // runs. Events arrive on the main thread, and only the Finalize event is acted on.
        activeRecording = videoCapture.output.prepareRecording(requireContext(), outputFileOptions).withAudioEnabled().start(
            ContextCompat.getMainExecutor(requireActivity()),
            object : Consumer<VideoRecordEvent> {
                override fun accept(event: VideoRecordEvent) {
                    if (event is VideoRecordEvent.Finalize) {
                        // A finalized recording with an error goes to onError with the cause's
                        // message, or an empty string when there is no cause; otherwise
                        // onVideoSaved passes the file on.
                        if (event.hasError()) onError(event.error, event.cause?.message.orEmpty(), event.cause) else onVideoSaved()
                    }
                }

                fun onVideoSaved() {
                    // A recording is passed on only when its file holds something; an empty file
                    // becomes null here.
                    val recordingFile = if (recordFile.length() == 0L) null else recordFile
                    (resultListener as ScanFaceListener).onAction.invoke(
                        SmartAuthorizationScanFaceScreenUiActions.OnConsentResult(recordingFile)
                    )
                }

                // The error code and message are not used; the recording flag is cleared and the
                // record button's label is set back.
                fun onError(
                    videoCaptureError: Int,
                    message: String,
                    cause: Throwable?
                ) {
                    recording = false
                    @Suppress("HardCodedStringLiteral")
                    view?.findViewById<TextView>(R.id.record)?.text = "Start Recording"
                }
            },
        )
    }


    /**
     * Runs on every onResume. When the view is already gone, barsContainer is null and nothing is
     * hidden.
     */
    fun resetState() {
        faceChecks = BooleanArray(keepFrames) { false }
        frameData = null
        val barsContainer = view?.findViewById<LinearLayoutCompat>(R.id.barsContainer)
        requireActivity().runOnUiThread {
            barsContainer?.visibility = View.GONE
        }
    }

    /**
     * Writes frameData into a new JPEG temp file, then sends that file and the recording to the
     * listener along with the coroutine context of the listener's scope. frameData must be
     * non-null here, or the !! throws a NullPointerException.
     */
    fun submitLiveness(recordFile: File) {
        val livenessImageFile =
            File.createTempFile("front_frame", ".jpeg", requireContext().cacheDir)
        val fileOutputStream =
            SentryFileOutputStream.Factory.create(
                FileOutputStream(livenessImageFile),
                livenessImageFile
            )
        fileOutputStream.write(frameData!!)
        fileOutputStream.close()

        (resultListener as ScanFaceListener).onAction.invoke(
            SmartAuthorizationScanFaceScreenUiActions.SetLivenessData(
                livenessImageFile, recordFile,
                coroutineContext = (resultListener as ScanFaceListener).scope.coroutineContext
            )
        )
    }

    /**
     * Returns null when the proxy carries no Image. Otherwise the frame is packed as NV21 into the
     * converter's buffer, run through the RenderScript script into bitmapBuffer, and a copy
     * rotated by rotationMatrix is returned.
     */
    @androidx.annotation.OptIn(ExperimentalGetImage::class)
    fun convertFrameToBitmap(imageProxy: ImageProxy): Bitmap? {
        // Convert the input image into bitmap
        val image = imageProxy.image ?: return null

        // Initialise Buffer
        if (!::bitmapBuffer.isInitialized) {
            // The image rotation and RGB image buffer are initialized only once
            rotationMatrix =
                Matrix().apply { postRotate(imageProxy.imageInfo.rotationDegrees.toFloat()) }
            bitmapBuffer = Bitmap.createBitmap(
                imageProxy.width, imageProxy.height, Bitmap.Config.ARGB_8888
            )
        }
        // The converter's buffer and allocations are shared across calls, so the whole fill,
        // convert and copy sequence runs under one lock.
        synchronized(yuvToRgbConverter) {
            if (yuvToRgbConverter.yuvBuffer == null) {
                // chromaOffset is the luma size of the crop. For a 480x360 crop it is 172800, and
                // with 12 bits per pixel for YUV_420_888 the buffer gets 172800 * 12 / 8 = 259200
                // bytes.
                yuvToRgbConverter.chromaOffset = image.cropRect.width() * image.cropRect.height()
                val bitsPerPixel = ImageFormat.getBitsPerPixel(ImageFormat.YUV_420_888)
                yuvToRgbConverter.yuvBuffer = ByteBuffer.allocateDirect(
                    yuvToRgbConverter.chromaOffset * bitsPerPixel / 8
                )
            }

            // The buffer is reused for each frame, so its position goes back to zero before it is
            // filled again.
            yuvToRgbConverter.yuvBuffer?.rewind()

            yuvToRgbConverter.imageToNv21(image, yuvToRgbConverter.yuvBuffer!!.array())

            // Allocate input for  RenderScript using YUV buffer size
            if (yuvToRgbConverter.inAllocation == null) {
                // Created once, sized to the NV21 buffer, on the assumption that every frame has
                // the same size.
                val elemType = Type.Builder(
                    yuvToRgbConverter.rs, Element.YUV(yuvToRgbConverter.rs)
                ).setYuvFormat(ImageFormat.NV21).create()
                yuvToRgbConverter.inAllocation = Allocation.createSized(
                    yuvToRgbConverter.rs, elemType.element, yuvToRgbConverter.yuvBuffer!!.array().size
                )
            }

            // Allocate output for  RenderScript from the bitmap
            if (yuvToRgbConverter.outAllocation == null) {
                // Bound to bitmapBuffer once; the copyTo below brings each converted frame back
                // into that same bitmap.
                yuvToRgbConverter.outAllocation =
                    Allocation.createFromBitmap(yuvToRgbConverter.rs, bitmapBuffer)
            }

            yuvToRgbConverter.inAllocation?.copyFrom(yuvToRgbConverter.yuvBuffer!!.array())

            // The input must be set before forEach, which writes the RGB result into
            // outAllocation.
            yuvToRgbConverter.script.let {
                it.setInput(yuvToRgbConverter.inAllocation!!)
                it.forEach(yuvToRgbConverter.outAllocation!!)
            }

            yuvToRgbConverter.outAllocation?.copyTo(bitmapBuffer)
        }

        // Rotate bitmap to match what the model sees
        val rotatedBitmap = Bitmap.createBitmap(
            bitmapBuffer,
            0,
            0,
            bitmapBuffer.width,
            bitmapBuffer.height,
            rotationMatrix,
            false
        )

        return rotatedBitmap
    }

    /**
     * Writes the header, then one frame for each non-null bitmap, then the trailer, and returns
     * the bytes. Null slots are skipped; if every slot is null, the output holds only the six
     * header bytes and the trailer byte.
     */
    fun createGif(bitmaps: Array<Bitmap?>): ByteArray {
        val bos = ByteArrayOutputStream()
        val encoder = AnimatedGifEncoder()
        // Open the stream and write the GIF header
        encoder.out = bos
        var headerWritten = false
        try {
            // Each of the six signature characters is written as one byte.
            for (i in 0 until 6) {
                encoder.out!!.write("GIF89a"[i].code.toByte().toInt())
            }
            headerWritten = true
        } catch (e: IOException) {
        }
        encoder.started = headerWritten
        for (bitmap in bitmaps) {
            if (bitmap != null && encoder.started) {
                try {
                    // The GIF size comes from the first non-null bitmap; a width or height below 1
                    // falls back to 320 or 240.
                    if (!encoder.sizeSet) {
                        val width = bitmap.width
                        val height = bitmap.height
                        encoder.width = width
                        encoder.height = height
                        if (width < 1) {
                            encoder.width = 320
                        }
                        if (height < 1) {
                            encoder.height = 240
                        }
                        encoder.sizeSet = true
                    }
                    // The bitmap from the previous frame is recycled when the next one is taken,
                    // so every input bitmap except the last is unusable after this call.
                    encoder.image?.recycle()
                    encoder.image = bitmap
                    encoder.extractPixels()
                    encoder.analyzePixels()
                    // The logical screen descriptor and the global palette are written only once,
                    // before the first frame.
                    if (encoder.firstFrame) {
                        // Logical screen descriptor with the global palette
                        encoder.writeShort(encoder.width)
                        encoder.writeShort(encoder.height)
                        encoder.out!!.write(encoder.paletteSize or 0xf0)
                        encoder.out!!.write(0)
                        encoder.out!!.write(0)
                        encoder.writePalette()
                    }
                    // Graphic control extension
                    encoder.out!!.write(33)
                    encoder.out!!.write(249)
                    encoder.out!!.write(4)
                    encoder.out!!.write(0)
                    encoder.writeShort(0)
                    encoder.out!!.write(0)
                    encoder.out!!.write(0)
                    // Image descriptor
                    encoder.out!!.write(44)
                    encoder.writeShort(0)
                    encoder.writeShort(0)
                    encoder.writeShort(encoder.width)
                    encoder.writeShort(encoder.height)
                    // The first frame uses the global palette, so its descriptor flags are 0.
                    // Later frames set the local-palette flag and write their own palette right
                    // after the descriptor.
                    if (encoder.firstFrame) {
                        encoder.out!!.write(0)
                    } else {
                        encoder.out!!.write(encoder.paletteSize or 0x80)
                    }
                    if (!encoder.firstFrame) {
                        encoder.writePalette()
                    }
                    encoder.encodeFrame()
                    encoder.firstFrame = false
                } catch (e: IOException) {
                }
            }
        }
        // After the trailer, the encoder's references to the stream, image and pixel data are
        // dropped and firstFrame is reset.
        if (encoder.started) {
            encoder.started = false
            try {
                // GIF trailer
                encoder.out!!.write(59)
                encoder.out!!.flush()
            } catch (e: IOException) {
            }
            encoder.out = null
            encoder.image = null
            encoder.pixels = null
            encoder.indexedPixels = null
            encoder.colorTab = null
            encoder.firstFrame = true
        }
        return bos.toByteArray()
    }
    // endregion

    //region Fragment Methods
    @SuppressLint("MissingInflatedId", "SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // The light sensor is registered at the fastest rate. Without a light sensor nothing is
        // registered and lightLevel keeps its start value.
        sensorManager = requireActivity().getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // Register sensor listener
        val lightSensor = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT)
        lightSensor?.also { light ->
            sensorManager.registerListener(
                this, light, SensorManager.SENSOR_DELAY_FASTEST
            )
        }
        return inflater.inflate(R.layout.fragment_liveness, container, false)
    }

    /**
     * Registers the light sensor again, since onPause unregisters it, and clears the per-attempt
     * state on every resume.
     */
    override fun onResume() {
        super.onResume()
        sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT)?.also { light ->
            sensorManager.registerListener(this, light, SensorManager.SENSOR_DELAY_FASTEST)
        }
        resetState()
    }

    @SuppressLint("SetTextI18n")
    override fun onDestroyView() {
        super.onDestroyView()
        // The start countdown updates views, so it is stopped along with the view.
        countdownTimer?.cancel()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The single-thread executor lives as long as the fragment, so it is shut down only here.
        executor.shutdown()
    }

    override fun onPause() {
        super.onPause()
        sensorManager.unregisterListener(this)
        countdownTimer?.cancel()
    }

    @SuppressLint("MissingPermission")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Fills displayMetrics with the default display's metrics before the view setup continues.
        requireActivity().windowManager.defaultDisplay.getMetrics(displayMetrics)
        super.onViewCreated(view, savedInstanceState)
    }

    //endregion

    //region Permissions
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // For PERMISSION_CODE, any denied entry raises CAMERA_PERMISSION_DENIED; if nothing was
        // denied, the camera permission request is launched through cameraPermissionLauncher.
        when (requestCode) {
            PERMISSION_CODE -> {
                if (grantResults.contains(PackageManager.PERMISSION_DENIED)) {
                    (resultListener as ScanFaceListener).onWarning(Warning.CAMERA_PERMISSION_DENIED)
                } else {
                    cameraPermissionLauncher.launch(Manifest.permission.CAMERA)
                }
            }
        }
    }

    /**
     * Both launchers are registered as property initializers, so they exist before the fragment is
     * created, as the Activity Result API requires. Their results go to LivenessDispatcher with 0
     * for camera and 1 for audio.
     */
    val cameraPermissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        LivenessDispatcher(this, 0)
    )

    val audioPermissionLauncher = registerForActivityResult(
    ActivityResultContracts.RequestPermission(),
        LivenessDispatcher(this, 1)
    )
    //endregion

    //region CameraX
    @Suppress("UseCompatLoadingForDrawables")
    @SuppressLint("SetTextI18n")
    val timeoutTimer =
        object : CountDownTimer((countdownSeconds * 1000).toLong(), 1000) {
            // Shows the remaining whole seconds and stores them in countdownSeconds.
            @SuppressLint("SetTextI18n")
            override fun onTick(millisUntilFinished: Long) {
                countdownSeconds = (millisUntilFinished / 1000).toInt()
                view?.findViewById<TextView>(R.id.countdown)?.text = "$countdownSeconds"
            }
            @SuppressLint("SetTextI18n")
            override fun onFinish() {
                // When time runs out, the display is reset to 15 and any active recording is
                // stopped before TOO_SLOW_CONSENT is reported.
                countdownSeconds = 15
                view?.findViewById<TextView>(R.id.countdown)?.text = "15"
                activeRecording?.stop()
                (resultListener as ScanFaceListener).onWarning(Warning.TOO_SLOW_CONSENT)
            }
        }
    var preview: Preview? = null
    val cameraSelector: CameraSelector = CameraSelector.DEFAULT_FRONT_CAMERA

    /**
     * Asks for 360x480 frames; keep-only-latest drops any frames that arrive while one is still
     * being analysed.
     */
    val imageAnalysis =
        ImageAnalysis.Builder().setTargetResolution(Size(360, 480))
            .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST).build()

    /**
     * Crops or pads to 360x360, scales to 128x128, then maps each channel as (x - 127.5) / 127.5,
     * so 0 becomes -1.0 and 255 becomes 1.0, and stores the result as float32.
     */
    val imageProcessor by lazy {
        ImageProcessor.Builder()
            .add(ResizeWithCropOrPadOp(360, 360))
            .add(ResizeOp(128, 128, ResizeOp.ResizeMethod.BILINEAR))
            .add(NormalizeOp(127.5f, 127.5f))
            .add(CastOp(DataType.FLOAT32))
            .build()
    }

    private val executor: ExecutorService = Executors.newSingleThreadExecutor()
    /**
     * The Recorder output that startRecording prepares its recordings on.
     */
    val videoCapture = VideoCapture.withOutput(Recorder.Builder().build())
    //endregion

    override fun onSensorChanged(event: SensorEvent?) {
        // values[0] of a light event is the illuminance in lux; a null event sets the level to 0f.
        lightLevel = event?.let {
            it.values[0]
        } ?: 0f
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
    }

    companion object {
        private const val keepFrames = 30
        private const val PERMISSION_CODE = 10
    }

}
