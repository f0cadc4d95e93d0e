/*
 * A process-wide holder of seven BehaviorSubject streams for player state: shuffle, repeat,
 * playing, visibility, the current tab, and the next and stop signals. Each getter hands out its
 * subject typed as Observable, and each setter emits one value into the matching subject. Because
 * these are BehaviorSubjects, a new subscriber first receives the latest value emitted.
 */
package app.player;

import com.caldalia.au.nui2.homeScreen.newHome.pojos.HomeTabPojo;

import io.reactivex.Observable;
import io.reactivex.subjects.BehaviorSubject;

/**
 * Holds the player state streams for the whole process. Readers get each one only as a
 * read-only Observable, so only these setters emit.
 */
public class PlayerState
{

    /**
     * Created without an initial value, so subscribers get nothing from a stream until its setter
     * is first called.
     */
    private final BehaviorSubject<Boolean> shuffle = BehaviorSubject.create();
    private final BehaviorSubject<Boolean> playing = BehaviorSubject.create();
    private final BehaviorSubject<HomeTabPojo> currentTab = BehaviorSubject.create();
    private final BehaviorSubject<Boolean> stop = BehaviorSubject.create();
    private final BehaviorSubject<Boolean> repeat = BehaviorSubject.create();
    private final BehaviorSubject<Boolean> visibility = BehaviorSubject.create();
    private final BehaviorSubject<Boolean> next = BehaviorSubject.create();

    private static PlayerState instance;

    /**
     * Created on the first call and returned on every later call.
     */
    public static PlayerState getInstance()
    {
        if(instance==null)
            instance = new PlayerState();
        return instance;
    }

    public Observable<Boolean> getShuffle() { return shuffle; }
    public Observable<Boolean> getNext() { return next; }
    public Observable<HomeTabPojo> getCurrentTab() { return currentTab; }
    public Observable<Boolean> getPlaying() { return playing; }
    public Observable<Boolean> getStop() { return stop; }
    public Observable<Boolean> getRepeat() { return repeat; }
    public Observable<Boolean> getVisibility() { return visibility; }

    public void setPlaying(boolean setTrue)
    {
        // Subjects deliver on the calling thread to subscribers that have not switched threads;
        // the catch drops any exception raised during emission without reporting it.
        try { playing.onNext(setTrue); }
        catch (Exception e) {}
    }
    public void triggerNext()
    {
        // next and stop only ever emit true, so subscribers react to the emission itself. Since
        // the subject replays its latest value, a subscriber that joins after a trigger receives
        // that true at once.
        try { next.onNext(true); }
        catch (Exception e) {}
    }
    public void triggerStop()
    {
        try { stop.onNext(true); }
        catch (Exception e) {}
    }
    public void setShuffle(boolean setTrue)
    {
        try { shuffle.onNext(setTrue); }
        catch (Exception e) {}
    }
    public void setRepeat(boolean setTrue)
    {
        try { repeat.onNext(setTrue); }
        catch (Exception e) {}
    }
    public void setCurrentTab(HomeTabPojo tab)
    {
        // RxJava rejects a null value passed to onNext; the catch absorbs that error, so a null
        // tab emits nothing.
        try { currentTab.onNext(tab); }
        catch (Exception e) {}
    }
    public void setVisibility(boolean setTrue)
    {
        try { visibility.onNext(setTrue); }
        catch (Exception e) {}
    }
}
