// Stand-in: a renamed runnable of the User Messaging Platform; mode 19 is the form manager's
// follow-up after a privacy options form was shown: the form it keeps becomes the loader's latest.
package actions;

import consent.FormManager;

public final class ActionRunnable implements Runnable {
    private final Object target;
    private final int mode;

    public ActionRunnable(Object target, int mode) {
        this.target = target;
        this.mode = mode;
    }

    @Override
    public void run() {
        if (mode != 19) {
            throw new IllegalArgumentException("Unknown action " + mode);
        }
        FormManager formManager = (FormManager) target;
        formManager.formReference.set(formManager.loader.loadedForm.get());
    }
}
