package anim;

/**
 * One step of a view's animation queue. A step whose shouldRun is false is skipped.
 */
public abstract class AnimTask {
    public boolean shouldRun() {
        return true;
    }

    public abstract void start();
}
