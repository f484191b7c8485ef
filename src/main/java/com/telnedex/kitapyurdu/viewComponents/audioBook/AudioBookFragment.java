/*
 * Plays a product's audio sample from one tappable container that toggles between play and pause.
 * The first play creates a MediaPlayer, prepares it asynchronously and shows a loading animation;
 * the prepared callback starts playback only if the user still wants play. While playing, a
 * runnable on a main-thread handler refreshes the remaining time every second and detects the end.
 * Pausing, disappearing or finishing stops those updates, gives up audio focus and tells the
 * listener, and onDestroy releases the player.
 */
package com.telnedex.kitapyurdu.viewComponents.audioBook;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;
import com.telnedex.kitapyurdu.R;
import com.telnedex.kitapyurdu.common.fragment.BaseFragment;
import com.telnedex.kitapyurdu.model.ProductAudioModel;

import java.io.IOException;
import java.lang.ref.WeakReference;

public class AudioBookFragment extends BaseFragment {

    private ProductAudioModel productAudioModel;
    /**
     * Held weakly so the fragment does not keep the listener alive. Every call first checks that
     * get() is still non-null.
     */
    private WeakReference<AudioBookFragmentListener> listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Runnable runnable;
    private MediaPlayer mediaPlayer;
    private TextView textViewAudioTime;
    private TextView textViewCenter;
    private View containerView;
    private LottieAnimationView loadingAnimationView;
    private ImageView imageViewLeft;
    /**
     * isPlaying only controls whether the refresh runnable posts itself again. isPauseButton
     * records what the user asked for, isPrepared whether async preparation has finished,
     * isStarted whether start has ever run, and isCompleted whether the next start must rewind.
     */
    private boolean isPlaying;
    private boolean isCompleted;
    private boolean isPrepared;
    private boolean isPauseButton;
    private boolean isStarted;

    public static AudioBookFragment newInstance(AudioBookFragmentListener listener, ProductAudioModel productAudioModel) {
        AudioBookFragment component = new AudioBookFragment();
        component.listener = new WeakReference<>(listener);
        component.productAudioModel = productAudioModel;
        return component;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mediaPlayer != null) {
            // MediaPlayer allows stop only once it has been prepared, so a player still preparing
            // is released without stopping.
            if (isPrepared) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    @Override
    public void onDisappear() {
        super.onDisappear();
        pauseAudio();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.component_read_audio_view, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        textViewAudioTime = view.findViewById(R.id.textViewAudioTime);
        textViewCenter = view.findViewById(R.id.textViewCenter);
        imageViewLeft = view.findViewById(R.id.imageViewLeft);
        loadingAnimationView = view.findViewById(R.id.loadingAnimationView);
        containerView = view.findViewById(R.id.componentContainerView);

        containerView.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_bgcolor_pink_radius));
        textViewAudioTime.setVisibility(View.VISIBLE);
        imageViewLeft.setImageResource(R.drawable.ic_play);
        textViewCenter.setText(R.string.listen_now);


        initView();
    }

    private void playPauseClicked() {
        if (isPauseButton) {
            pauseAudio();
        } else {
            playAudio();
        }
    }

    private void startPlayingMediaPlayer() {
        isStarted = true;
        if (isCompleted) {
            // After the end was detected, playback rewinds so the next play starts from the
            // beginning.
            mediaPlayer.seekTo(0);
            isCompleted = false;
        }

        AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        if (am != null) {
            // Focus is requested with a null listener and abandoned in pauseAudio with the same
            // null listener.
            am.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
        }

        mediaPlayer.start();
        textViewAudioTime.setText(getTimeString(mediaPlayer.getDuration(), mediaPlayer.getCurrentPosition()));
        isPlaying = true;
        // Refreshes the remaining time every second while playing
        runnable = () -> {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    textViewAudioTime.setText(getTimeString(mediaPlayer.getDuration(), mediaPlayer.getCurrentPosition()));
                }
                // getTimeString can call pauseAudio from inside this runnable, which clears
                // isPlaying, so the runnable stops posting itself as soon as the end is reached.
                if (isPlaying) {
                    startRunnable();
                }
            }
        };

        handler.postDelayed(runnable, 1000);
    }

    private void playAudio() {
        // This is set before async preparation begins, so the prepared callback can tell whether
        // the user paused while loading.
        isPauseButton = true;
        containerView.setContentDescription(getString(R.string.stop_listening_book));
        textViewCenter.setText(R.string.stop);
        if (mediaPlayer == null) {
            mediaPlayer = new MediaPlayer();
            try {
                mediaPlayer.setDataSource(productAudioModel.getFileUrl());
                mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                // isStarted is still false here, so pauseAudio skips pause but resets the button,
                // focus and listener state before the player is dropped.
                pauseAudio();
                mediaPlayer.release();
                mediaPlayer = null;
                return;
            }
            mediaPlayer.setOnPreparedListener(mp -> {
                isPrepared = true;
                if (isPauseButton) {
                    pauseLoadingAnimation();
                    startPlayingMediaPlayer();
                    if (listener != null && listener.get() != null) {
                        listener.get().audioBookPlayClicked();
                    }
                }
            });
        } else {
            // If the player exists but is still preparing, nothing starts here; the prepared
            // callback starts it because isPauseButton is now true again.
            if (isPrepared) {
                startPlayingMediaPlayer();
            }
        }
        // On a first or unfinished play, the listener is notified later from the prepared callback
        // rather than here.
        if (!isPrepared) {
            playLoadingAnimation();
        } else {
            if (listener != null && listener.get() != null) {
                listener.get().audioBookPlayClicked();
            }
        }
        imageViewLeft.setImageResource(R.drawable.ic_pause);
    }

    private void playLoadingAnimation() {
        textViewAudioTime.setVisibility(View.GONE);
        loadingAnimationView.setVisibility(View.VISIBLE);
        loadingAnimationView.playAnimation();
    }

    private void pauseLoadingAnimation() {
        textViewAudioTime.setVisibility(View.VISIBLE);
        loadingAnimationView.setVisibility(View.GONE);
        loadingAnimationView.pauseAnimation();
    }

    private void stopRunnable() {
        isPlaying = false;
        handler.removeCallbacks(runnable);
    }

    private void startRunnable() {
        handler.postDelayed(runnable, 1000);
    }

    private String getTimeString(int duration, int currentPosition) {
        int remaining = duration - currentPosition;
        // Remaining time is in milliseconds and whole hours are dropped. For example, a duration
        // of 125000 and a position of 5000 leave 120000, giving minutes 2, seconds 0 and "2:00". A
        // remaining time of 3725000 would show "2:05".
        int leftTime = remaining % (60 * 60 * 1000);

        int minutes = leftTime / (60 * 1000);
        int seconds = leftTime % (60 * 1000) / 1000;

        // Under one second left after playback has begun counts as finished: it announces
        // completion, pauses, and returns the full length label for the next play.
        if (currentPosition > 0 && remaining / 1000 == 0) {
            navigator().announceAccessibility(getString(R.string.audio_book_complete_voice_over));
            isCompleted = true;
            pauseAudio();
            // The recursive call passes a position of 0, so it cannot take this branch again.
            return getTimeString(productAudioModel.getDuration().intValue());
        }

        return String.format("%01d", minutes) + ":" + String.format("%02d", seconds);
    }

    /**
     * Takes seconds, not milliseconds: 90 becomes 90000 ms with position 0 and gives "1:30".
     */
    private String getTimeString(int currentPosition) {
        return getTimeString(currentPosition * 1000, 0);
    }

    private void pauseAudio() {
        isPauseButton = false;
        // With no player yet there is nothing to stop, so only the intent flag is cleared.
        if (mediaPlayer == null) {
            return;
        }
        // MediaPlayer does not allow pause in the merely prepared state, so it is called only
        // after start has run.
        if (isStarted) {
            mediaPlayer.pause();
        }
        AudioManager am = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
        if (am != null) {
            am.abandonAudioFocus(null);
        }
        stopRunnable();
        imageViewLeft.setImageResource(R.drawable.ic_play);
        // The description differs depending on whether playback has begun at least once.
        containerView.setContentDescription(getString(isStarted ? R.string.continue_listening_book : R.string.listen_book));
        textViewCenter.setText(R.string.listen_now);

        if (listener != null && listener.get() != null) {
            listener.get().audioBookPauseClicked();
        }
        pauseLoadingAnimation();
    }


    private void initView() {
        if (productAudioModel != null) {
            textViewAudioTime.setText(getTimeString(productAudioModel.getDuration().intValue()));
            // The tap handler is attached only when a model exists, so playAudio never reads a
            // null model.
            containerView.setOnClickListener(view -> {
                playPauseClicked();
            });
        }
    }

    /**
     * audioBookPlayClicked fires when playback actually starts, either directly or after
     * preparation. audioBookPauseClicked fires on each pause that finds a player, including the
     * one at the end of the audio.
     */
    public interface AudioBookFragmentListener {

        void audioBookPlayClicked();

        void audioBookPauseClicked();

    }
}
