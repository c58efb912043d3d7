/*
 * Starts and stops the alarm's looping sound and its vibration. currentSound holds new ai(player)
 * while a tone plays and a.z.a otherwise, and vibrating records whether the vibrator runs.
 * startAlarm checks both fields, so repeated calls start nothing twice. stopAlarm releases both
 * and resets them so the next startAlarm begins afresh. The audio and vibrator services are
 * fetched from the context on first use and cached.
 */
package dk.zaltara.android.KitchenTimer.app;

import a.aa;
import a.ai;
import a.e_2;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;
import dk.zaltara.android.KitchenTimer.DebugLog;

public final class AlarmNotifier implements a.n {
	public AlarmNotifier(final Context context) {
		this.context = context;
		currentSound = a.z.a;
		vibrating = false;
	}
    private final Context context;
	private aa currentSound;
	private boolean vibrating;
	
	private AudioManager audioManager;

	private AudioManager getAudioManager() {
		return null == audioManager
				? (audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE))
						: audioManager;
	}

	private Vibrator vibrator;

	private Vibrator getVibrator() {
		return null == vibrator
				? (vibrator = (Vibrator) context
						.getSystemService(Context.VIBRATOR_SERVICE))
						: vibrator;
	}

	private aa createAlarmSound () {
	    aa _url = readSoundSetting(), _mp;
		// When the setting is an ai, its a_3 is used as the tone address; otherwise no sound is
		// started.
		if (_url instanceof ai) {
			MediaPlayer mp = null;
			try {
				final String url = (String)((ai)_url).a_3;
				mp = new MediaPlayer();
				mp.setAudioStreamType(AudioManager.STREAM_ALARM);
				mp.setDataSource(url);
				mp.setLooping(true);
				// prepare is synchronous, so a bad address fails here; the catch releases the
				// player and leaves a.z.a.
				mp.prepare();
				mp.start();
				_mp = new ai(mp);
			} catch (Exception exception) {
				DebugLog.logException(exception);
				if (mp != null) mp.release();
				_mp = a.z.a;
			} catch (Throwable throwable) {
				if (mp != null) mp.release();
				_mp = a.z.a;
			}
		} else {
			_mp = a.z.a;
		}
		return _mp;
	}

	private aa readSoundSetting() {
		final String _url = AppSettings.instance.getAlarmTone(context);
		// A null or empty stored tone gives a.z.a, so no sound is played.
		return _url == null || _url.equals("") ? a.z.a : _url == null ? a.z.a : new ai(_url);
	}

	private boolean isSilentMode() {
		// A zero alarm-stream volume counts as silent, which both holds back the sound and feeds
		// the only-when-silent vibrate case.
		return getAudioManager().getStreamVolume(AudioManager.STREAM_ALARM) == 0;
	}

	public final void startAlarm() {
		{
			final aa _sound = this.currentSound, _abs = a.z.a;
			// Starts a sound only when none is playing and the alarm stream is audible.
			if ((_sound == null? _abs == null : _sound.equals(_abs)) && !isSilentMode()) {
				DebugLog.log("Starting sound");
				this.currentSound = createAlarmSound();
			}
		}

		if (!vibrating) {
			final e_2 settings = new a.i(AppSettings.instance.getVibrateMode(context),
								    getAudioManager().getVibrateSetting(AudioManager.VIBRATE_TYPE_NOTIFICATION)); 

			final boolean shouldVibrate;
			final int vibrationMode = a.d.p.e(settings.a()); 

			// The app's always mode vibrates and its never mode does not; any other mode follows
			// the device's notification vibrate setting.
			if (vibrationMode == AppSettings.instance.getVibrateAlways()) {
				shouldVibrate = true;
			} else if (vibrationMode != AppSettings.instance.getVibrateNever()) {
				switch(a.d.p.e(settings.b())) {
					case AudioManager.VIBRATE_SETTING_OFF:
						shouldVibrate = false;
						break;
					case AudioManager.VIBRATE_SETTING_ON:
						shouldVibrate = true;
						break;
					case AudioManager.VIBRATE_SETTING_ONLY_SILENT: {
						// vibrate unless an alarm sound is set and can be heard
						final aa _sound = readSoundSetting(), _abs = a.z.a;
						shouldVibrate = !((_sound == null ? _abs != null : !_sound.equals(_abs)) && !isSilentMode());
						break;
					}
					default:
						shouldVibrate = false;
						break;
				}
			} else {
				shouldVibrate = false;
			}

			if(shouldVibrate) {
			
				DebugLog.log("Starting vibrator");
				// The pattern opens with a 400 ms pause, then runs 400 on, 200 off, 200 on, 200
				// off, 200 on, 200 off, 600 on, a 2400 ms cycle; repeat index 0 loops it until
				// cancel.
				getVibrator().vibrate(new long[]{400L, 400L, 200L, 200L, 200L, 200L, 200L, 600L}, 0);
				vibrating = true;
			}
		}
	}

	public final void stopAlarm() {
		{
			final aa _sound = this.currentSound;

			if (_sound instanceof ai) {
				MediaPlayer currentSound = (MediaPlayer)((ai)_sound).a_3;
				DebugLog.log("Stopping sound");
				currentSound.stop();
				currentSound.release();
				this.currentSound = a.z.a;
			}
		}

		if (vibrating) {
			DebugLog.log("Cancelling vibrator");
			getVibrator().cancel();
			vibrating = false;
		}
	}
}
