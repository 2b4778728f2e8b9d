/*
 * Resets the shared session, then empties the given pool by zeroing its count and removing every
 * item.
 */
package app.automation;

public final class ClearAction2 implements Action
{

    private Pool pool;

    ClearAction2(Pool pool)
    {
        this.pool = pool;
    }

    public final void perform()
    {
        GameContext.session.refresh();
        pool.count = 0;
        pool.items.removeAllElements();
    }
}
