package dk.zaltara.android.KitchenTimer.app;

public interface Navigable extends a.n, MenuDelegate {
    /**
     * ActivityBridge casts this result to MenuDelegate, so it must implement that interface.
     */
    public a.n getDelegate();
    @Override
    public void showAction(final int actionId, final boolean visible);
}
