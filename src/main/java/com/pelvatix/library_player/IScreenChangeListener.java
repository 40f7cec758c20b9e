/*
 * Callbacks for entering and leaving fullscreen, switching screens, starting playback and
 * completing playback.
 */
package com.pelvatix.library_player;

public interface IScreenChangeListener {
    void onFullScreen();

    void onExitFullScreen();

    void onSwitchScreen();

    void onPlay();

    void onComplete();
}
