package speech;

public class SpeechCallback {
    /**
     * Empty, so a subclass can override only the events it needs.
     */
    public void onStart(String utteranceId) {

    }

    public void onDone(String utteranceId) {
        throw null;
    }

    public void onError(String utteranceId) {

    }
}
