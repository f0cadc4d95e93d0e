package app.player;

import com.caldalia.au.nui2.homeScreen.newHome.pojos.HomeTabPojo;

import streams.StateStream;
import subjects.BehaviorState;

/**
 * Holds the player state streams for the whole process. Readers get each one only as a
 * StateStream, so only these setters emit.
 */
public class PlayerState
{

    private final BehaviorState<Boolean> shuffle = BehaviorState.create();
    private final BehaviorState<Boolean> playing = BehaviorState.create();
    private final BehaviorState<HomeTabPojo> currentTab = BehaviorState.create();
    private final BehaviorState<Boolean> stop = BehaviorState.create();
    private final BehaviorState<Boolean> repeat = BehaviorState.create();
    private final BehaviorState<Boolean> visibility = BehaviorState.create();
    private final BehaviorState<Boolean> next = BehaviorState.create();

    private static PlayerState instance;

    /**
     * Created lazily on the first call, with no locking.
     */
    public static PlayerState getInstance()
    {
        if(instance==null)
            instance = new PlayerState();
        return instance;
    }

    public StateStream<Boolean> getShuffle() { return shuffle; }
    public StateStream<Boolean> getNext() { return next; }
    public StateStream<HomeTabPojo> getCurrentTab() { return currentTab; }
    public StateStream<Boolean> getPlaying() { return playing; }
    public StateStream<Boolean> getStop() { return stop; }
    public StateStream<Boolean> getRepeat() { return repeat; }
    public StateStream<Boolean> getVisibility() { return visibility; }

    public void setPlaying(boolean setTrue)
    {
        // Any exception from emit is dropped, so callers never see it.
        try { playing.emit(setTrue); }
        catch (Exception e) {}
    }
    /**
     * next and stop only ever carry true, so they act as one-shot triggers rather than on/off
     * state.
     */
    public void triggerNext()
    {
        try { next.emit(true); }
        catch (Exception e) {}
    }
    public void triggerStop()
    {
        try { stop.emit(true); }
        catch (Exception e) {}
    }
    public void setShuffle(boolean setTrue)
    {
        try { shuffle.emit(setTrue); }
        catch (Exception e) {}
    }
    public void setRepeat(boolean setTrue)
    {
        try { repeat.emit(setTrue); }
        catch (Exception e) {}
    }
    public void setCurrentTab(HomeTabPojo tab)
    {
        try { currentTab.emit(tab); }
        catch (Exception e) {}
    }
    public void setVisibility(boolean setTrue)
    {
        try { visibility.emit(setTrue); }
        catch (Exception e) {}
    }
}
