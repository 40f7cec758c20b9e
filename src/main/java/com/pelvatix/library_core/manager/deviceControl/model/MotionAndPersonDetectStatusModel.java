/*
 * Bundles motion detection, person detection, an alert interval, motion tracking and
 * sound-and-light alert settings into one mutable holder. Each of the eight fields is an int with
 * a matching getter and setter, stored as given without range checks. A no-argument instance
 * starts with every field at 0, and the full constructor sets all eight at once. toString lists
 * them in declaration order for logging.
 */
package com.pelvatix.library_core.manager.deviceControl.model;

public class MotionAndPersonDetectStatusModel {
    private int motionDetect;
    private int motionSensitivity;
    /**
     * alertsInterval sits between the motion and person fields, and the constructor takes it
     * third, in the same position.
     */
    private int alertsInterval;
    private int personDetect;
    private int personDetectSensitivity;
    /**
     * A motionTrack field also exists in PirStatusModel. The two are separate fields, and this
     * class does nothing to keep them in step.
     */
    private int motionTrack;
    private int soundLightAlertsEnable;
    private int soundLightAlertsMode;

    public MotionAndPersonDetectStatusModel() {
    }

    /**
     * Eight int parameters in field order. Paired values, such as the two sensitivities, can be
     * swapped without any compile error.
     */
    public MotionAndPersonDetectStatusModel(int motionDetect, int motionSensitivity, int alertsInterval, int personDetect, int personDetectSensitivity, int motionTrack, int soundLightAlertsEnable, int soundLightAlertsMode) {
        this.motionDetect = motionDetect;
        this.motionSensitivity = motionSensitivity;
        this.alertsInterval = alertsInterval;
        this.personDetect = personDetect;
        this.personDetectSensitivity = personDetectSensitivity;
        this.motionTrack = motionTrack;
        this.soundLightAlertsEnable = soundLightAlertsEnable;
        this.soundLightAlertsMode = soundLightAlertsMode;
    }

    public int getMotionDetect() {
        return motionDetect;
    }

    public void setMotionDetect(int motionDetect) {
        this.motionDetect = motionDetect;
    }

    public int getMotionSensitivity() {
        return motionSensitivity;
    }

    public void setMotionSensitivity(int motionSensitivity) {
        this.motionSensitivity = motionSensitivity;
    }

    public int getAlertsInterval() {
        return alertsInterval;
    }

    public void setAlertsInterval(int alertsInterval) {
        this.alertsInterval = alertsInterval;
    }

    public int getPersonDetect() {
        return personDetect;
    }

    public void setPersonDetect(int personDetect) {
        this.personDetect = personDetect;
    }

    public int getPersonDetectSensitivity() {
        return personDetectSensitivity;
    }

    public void setPersonDetectSensitivity(int personDetectSensitivity) {
        this.personDetectSensitivity = personDetectSensitivity;
    }

    public int getMotionTrack() {
        return motionTrack;
    }

    public void setMotionTrack(int motionTrack) {
        this.motionTrack = motionTrack;
    }

    public int getSoundLightAlertsEnable() {
        return soundLightAlertsEnable;
    }

    public void setSoundLightAlertsEnable(int soundLightAlertsEnable) {
        this.soundLightAlertsEnable = soundLightAlertsEnable;
    }

    public int getSoundLightAlertsMode() {
        return soundLightAlertsMode;
    }

    public void setSoundLightAlertsMode(int soundLightAlertsMode) {
        this.soundLightAlertsMode = soundLightAlertsMode;
    }

    /**
     * One-line dump of all eight fields. For example, a default instance prints motionDetect=0
     * through soundLightAlertsMode=0.
     */
    @Override
    public String toString() {
        return "MotionAndPersonDetectStatusModel{" +
                "motionDetect=" + motionDetect +
                ", motionSensitivity=" + motionSensitivity +
                ", alertsInterval=" + alertsInterval +
                ", personDetect=" + personDetect +
                ", personDetectSensitivity=" + personDetectSensitivity +
                ", motionTrack=" + motionTrack +
                ", soundLightAlertsEnable=" + soundLightAlertsEnable +
                ", soundLightAlertsMode=" + soundLightAlertsMode +
                '}';
    }
}
