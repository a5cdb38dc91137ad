/*
 * Builds a TripPlan from the stored travel points and the route points passed in the arguments. It
 * plays the plan on a 100 ms handler loop that advances the elapsed trip time by the chosen speed,
 * and the flags title is updated as countries are detected. PreferencesViewModel holds the speed,
 * loading, map-ready and auto-play flows that the view collects, as well as the map style. Saving
 * renders one frame per trip second and records them when a purchase exists; otherwise it opens
 * payment.
 */
package com.torreza.mytravel.ui.preview

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.trip.preview.PreferencesViewModel
import app.trip.preview.PreviewFragmentArgs
import app.trip.preview.TravelNavDirections
import app.trip.preview.TripIntervalBuilder
import app.trip.preview.TripPlan
import com.google.android.gms.maps.model.LatLng
import com.selnodex.Selnodex
import com.torreza.mytravel.App
import com.torreza.mytravel.R
import com.torreza.mytravel.SharedPreferencesManager
import com.torreza.mytravel.databinding.FragmentPreviewBinding
import com.torreza.mytravel.ui.preview.flagsHelper.FlagsHelper
import com.torreza.mytravel.ui.preview.recoring.muxer.DrawerRecorder
import geo.GeoDistance
import java.io.File
import kotlinx.coroutines.launch
import recorder.BaseRecorder

/**
 * The trip preview: builds the trip plan, shows the video length, and plays the trip along a timeline,
 * showing the flags of the countries it passes.
 */
class PreviewFragment : Fragment(R.layout.fragment_preview) {
    lateinit var sharedPref: SharedPreferencesManager

    private val handler = Handler(Looper.getMainLooper())
    /**
     * Trip time played so far, in ms, from 0 up to duration; it keeps its value across a pause.
     */
    private var elapsed = 0L
    private var playing = false
    private var showFlags = true

    /** The recorder of the save that runs: held here, as its handler holds it only weakly. */
    var recorder: DrawerRecorder? = null
        private set

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val component = App.getComponent()
        component.inject(this)
        val binding = FragmentPreviewBinding.bind(view)
        val settings = ViewModelProvider(this, component.viewModelFactory)[PreferencesViewModel::class.java]
        val navController = NavHostFragment.findNavController(this)
        val routePoints = PreviewFragmentArgs.fromBundle(requireArguments()).pointsWrapper.points

        settings.setLoading(true)
        val plan = TripIntervalBuilder(sharedPref.getTravelPoints() ?: emptyList(), routePoints).buildIntervals()
        // Trip length in ms at speed 1; both the shown video length and the recorded length divide
        // it by the speed.
        val duration = plan.computeDuration()
        val flags = FlagsHelper(requireContext())
        settings.setLoading(false)

        fun showFlags() {
            binding.title.text = if (showFlags) flags.formatVisitedCodes() else ""
        }

        fun detectCountry() {
            // The title changes only when the first value of detectCounty is true.
            if (flags.detectCounty(elapsed.toInt(), positionAt(plan, duration, elapsed)).first) showFlags()
        }

        val tick = object : Runnable {
            override fun run() {
                // Each 100 ms tick moves the trip time by FRAME_MS times the speed, capped at
                // duration. At speed 2 that is 200 ms of trip per tick, so a 12000 ms trip plays
                // in 6 s.
                elapsed = minOf(duration, elapsed + FRAME_MS * settings.speedFlow.value)
                detectCountry()
                // Reposting stops at the end, leaving playing false, so the next play starts over
                // from zero with the flags reset.
                playing = elapsed < duration
                if (playing) handler.postDelayed(this, FRAME_MS)
            }
        }

        fun play() {
            // This guard stops a second tick loop from being posted, which would advance the trip
            // twice as often.
            if (playing) return
            if (elapsed >= duration) {
                elapsed = 0
                flags.reset()
            }
            playing = true
            detectCountry()
            handler.postDelayed(tick, FRAME_MS)
        }

        // The stored style must be 0, 1 or 2 to index MAP_STYLES.
        fun showStyle() = binding.frameLayoutMap.setBackgroundColor(MAP_STYLES[sharedPref.getStyle()])
        showStyle()

        binding.buttonPlay.setOnClickListener {
            if (playing) {
                handler.removeCallbacks(tick)
                playing = false
            } else {
                play()
            }
        }
        binding.buttonCountry.setOnClickListener {
            showFlags = !showFlags
            showFlags()
        }
        binding.ibMap.setOnClickListener {
            settings.cycleStyle()
            showStyle()
        }
        // Progress 0 to 2 stands for speeds 1 to 3.
        binding.sbVideoLength.max = MAX_SPEED - 1
        binding.sbVideoLength.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {
                // Only user moves change the speed, because the collector below also sets progress
                // from the speed.
                if (fromUser) settings.setSpeed(progress + 1)
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {}
        })
        binding.ibBack.setOnClickListener { navController.navigate(TravelNavDirections.actionToMapSelection()) }
        binding.buttonSave.setOnClickListener {
            if (Selnodex.hasPurchase) {
                record(binding, plan, duration)
            } else {
                navController.navigate(TravelNavDirections.actionToPayment("save"))
            }
        }
        // Posted to the map frame, so it runs only once the view is attached, and the play button
        // is enabled from then on.
        binding.frameLayoutMap.post { settings.setMapReady(true) }

        val scope = viewLifecycleOwner.lifecycleScope
        scope.launch {
            settings.loadingFlow.collect { binding.progressBar.visibility = if (it) View.VISIBLE else View.GONE }
        }
        scope.launch { settings.mapReadyFlow.collect { binding.buttonPlay.isEnabled = it } }
        scope.launch {
            settings.speedFlow.collect { speed ->
                binding.sbVideoLength.progress = speed - 1
                // Whole seconds only: a 12500 ms trip at speed 2 shows 6.
                binding.tvVideoLengthValue.text = getString(R.string.seconds, duration / speed / 1000)
            }
        }
        // Auto-play starts only if nothing has played yet: after a run ends, elapsed equals
        // duration, not zero.
        scope.launch { settings.autoPlayFlow.collect { if (it && elapsed == 0L) play() } }
    }

    /**
     * Draws the trip's frames, one a second, into the recorder's folder and records them into a video of
     * the length that the screen shows.
     */
    private fun record(binding: FragmentPreviewBinding, plan: TripPlan, duration: Long) {
        val recorder = DrawerRecorder(requireContext()).also { this.recorder = it }
        recorder.release()
        val map = binding.frameLayoutMap
        // Width and height are rounded down to even numbers, e.g. 1081 becomes 1080, before they
        // become the video size.
        val width = map.width / 2 * 2
        val height = map.height / 2 * 2
        recorder.duration = duration / sharedPref.getSpeed()
        recorder.setVideoSize(width, height)
        // A separate FlagsHelper is used, so recording leaves the visited list that drives the
        // title untouched.
        val flags = FlagsHelper(requireContext())
        val paint = Paint().apply { textSize = FLAGS_TEXT_SIZE }
        // Frame times run 0, 1000, and so on up to duration: a 4500 ms trip gives five frames,
        // frame_0000.png to frame_0004.png.
        for ((index, timeMs) in (0..duration step RECORD_FRAME_MS).withIndex()) {
            flags.detectCounty(timeMs.toInt(), positionAt(plan, duration, timeMs))
            val frame = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
            val canvas = Canvas(frame)
            map.draw(canvas)
            // Putting the baseline at y equal to the text size places the flags line at the top
            // edge of the frame.
            canvas.drawText(flags.formatVisitedCodes(), 0f, FLAGS_TEXT_SIZE, paint)
            File(recorder.folderPath, "frame_%04d.png".format(index)).outputStream().use {
                frame.compress(Bitmap.CompressFormat.PNG, 100, it)
            }
            if (index == 0) binding.recordingView.setImageBitmap(frame)
        }
        binding.recordingView.visibility = View.VISIBLE
        binding.progressBar.visibility = View.VISIBLE
        binding.progressBarText.visibility = View.VISIBLE
        binding.buttonSave.isEnabled = false
        recorder.setListener(object : BaseRecorder.Listener {
            override fun onProgress(percent: Int) {
                binding.progressBar.progress = percent
                binding.progressBarText.text = getString(R.string.recording_progress, percent)
            }

            override fun onFinished(success: Boolean) {
                // The recorder is released on either result; if the view is gone by then, the
                // binding is left alone.
                recorder.release()
                if (view == null) return
                binding.progressBar.visibility = View.GONE
                binding.buttonSave.isEnabled = true
                binding.progressBarText.text =
                    getString(if (success) R.string.recording_saved else R.string.recording_failed)
            }
        })
        recorder.startRecording()
    }

    override fun onDestroyView() {
        // Cancels a running save and any pending tick, so no callback touches the destroyed view.
        recorder?.cancel()
        handler.removeCallbacksAndMessages(null)
        playing = false
        super.onDestroyView()
    }

    companion object {
        const val FRAME_MS = 100L
        const val MAX_SPEED = 3
        const val RECORD_FRAME_MS = 1000L
        private const val FLAGS_TEXT_SIZE = 48f
        private val MAP_STYLES = intArrayOf(Color.rgb(0xE0, 0xE0, 0xE0), Color.rgb(0x42, 0x42, 0x42), Color.rgb(0x7C, 0xB3, 0x42))

        /**
         * Where the trip is at timeMs of a video of the given duration: at the start during the start
         * delay and zoom-in, then along each interval for its share of the moving time, then at the end.
         */
        fun positionAt(plan: TripPlan, duration: Long, timeMs: Long): LatLng {
            val params = AnimationParams
            // With the AnimationParams values, moving is duration minus 3000 ms, and
            // intervalDuration gives each interval its time out of it.
            val moving = duration - params.startDelay - params.zoomInDuration - params.zoomOutDuration - params.endDelay
            // t is counted from the end of zoom-in, 1500 ms into the trip. Earlier times give a
            // negative t, which is clamped to fraction 0, the interval's first point.
            var t = timeMs - params.startDelay - params.zoomInDuration
            for (interval in plan.intervals) {
                val intervalMs = plan.intervalDuration(interval, moving)
                if (t <= intervalMs) return along(interval.points, maxOf(0L, t).toFloat() / intervalMs)
                t -= intervalMs
            }
            // Times past every interval land on the last point of the last interval, so
            // plan.intervals must not be empty.
            return plan.intervals.last().points.last()
        }

        /** The point at the given fraction of a line's length. */
        private fun along(points: List<LatLng>, fraction: Float): LatLng {
            // Sets the target distance along the line, then walks the segments until one contains
            // it and interpolates linearly in latitude and longitude. Example: segment lengths 100
            // and 300 with fraction 0.5 give a target of 200. That is 100 past the first segment,
            // so the point lies one third of the way along the second.
            var left = fraction * points.zipWithNext { a, b -> GeoDistance.distanceMeters(a, b) }.sum()
            for ((a, b) in points.zipWithNext()) {
                val step = GeoDistance.distanceMeters(a, b)
                // Zero-length segments are skipped, which avoids dividing by zero.
                if (left <= step && step > 0) {
                    val f = left / step
                    return LatLng(a.latitude + (b.latitude - a.latitude) * f, a.longitude + (b.longitude - a.longitude) * f)
                }
                left -= step
            }
            // Reached when left exceeds every segment, as with a single point or a total length of
            // zero; an empty list throws here.
            return points.last()
        }
    }
}
