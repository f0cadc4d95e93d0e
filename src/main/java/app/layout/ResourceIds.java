/*
 * Holds three fixed int constants named after resource entries; nothing here computes or checks
 * them.
 */
package app.layout;

public abstract class ResourceIds
{
    public static final int status_bar_notification_info_overflow =
            2131952584;
    public static final int dsv_ex_msg_adapter_wrong_recycler =
            2131952072;
    public static final int dsv_ex_msg_dont_set_lm =
            2131952073;
}
