/*
 * Fans each RTC callback out to every registered RtcEventAdapter, holding them through weak
 * references so that registration alone does not keep a listener alive. Each override walks the
 * list, skips references whose target has been collected, and forwards the same arguments
 * unchanged. addListener and removeListener maintain the list. isEmpty reports whether any
 * references remain, including cleared ones.
 */
package app.rtc;

import com.netease.nimlib.sdk.avsignalling.event.InvitedEvent;

import io.agora.rtc.IRtcEngineEventHandler;

import java.lang.ref.WeakReference;
import java.util.concurrent.CopyOnWriteArrayList;

public class RtcEventDispatcher extends RtcEventAdapter {

    /**
     * The copy-on-write list lets listeners be added or removed during dispatch without a
     * ConcurrentModificationException. Each loop iterates the snapshot taken when it started, so a
     * listener added inside a callback misses that event.
     */
    public CopyOnWriteArrayList<WeakReference<RtcEventAdapter>> listeners = new CopyOnWriteArrayList<>();


    public RtcEventDispatcher() {

    }

    @Override
    public void onChannelJoined(String channel) {
        for (WeakReference<RtcEventAdapter> listener : listeners) {
            RtcEventAdapter l = listener.get();
            if (l != null) {
                l.onChannelJoined(channel);
            }
        }
    }

    @Override
    public void onError(int err) {
        for (WeakReference<RtcEventAdapter> listener : listeners) {
            RtcEventAdapter l = listener.get();
            if (l != null) {
                l.onError(err);
            }
        }
    }

    @Override
    public void onNetworkQuality(int uid, int txQuality) {
        for (WeakReference<RtcEventAdapter> listener : listeners) {
            RtcEventAdapter l = listener.get();
            if (l != null) {
                l.onNetworkQuality(uid, txQuality);

            }
        }
    }

    @Override
    public void onJoinResult(int channel, String info, boolean state) {
        for (WeakReference<RtcEventAdapter> listener : listeners) {
            RtcEventAdapter l = listener.get();
            if (l != null) {
                l.onJoinResult(channel, info, state);
            }
        }
    }

    @Override
    public void onConnectionLost(int uid) {
        for (WeakReference<RtcEventAdapter> listener : listeners) {
            RtcEventAdapter l = listener.get();
            if (l != null) {
                l.onConnectionLost(uid);
            }
        }
    }

    @Override
    public void onUserLeft(String uuid) {
        for (WeakReference<RtcEventAdapter> listener : listeners) {
            RtcEventAdapter l = listener.get();
            if (l != null) {
                l.onUserLeft(uuid);
            }
        }
    }

    @Override
    public void onInvited(InvitedEvent event) {
        for (WeakReference<RtcEventAdapter> listener : listeners) {
            RtcEventAdapter l = listener.get();
            if (l != null) {
                l.onInvited(event);
            }
        }
    }


    @Override
    public void onRemoteStatus(String uuid, int status, int videoMuted) {
        for (WeakReference<RtcEventAdapter> listener : listeners) {
            RtcEventAdapter l = listener.get();
            if (l != null) {
                l.onRemoteStatus(uuid, status, videoMuted);
            }
        }
    }


    @Override
    public void onRemoteVideoState(int state) {
        for (WeakReference<RtcEventAdapter> listener : listeners) {
            RtcEventAdapter l = listener.get();
            if (l != null) {
                l.onRemoteVideoState(state);
            }
        }
    }

    @Override
    public void onRtcStats(IRtcEngineEventHandler.RtcStats time) {
        for (WeakReference<RtcEventAdapter> listener : listeners) {
            RtcEventAdapter l = listener.get();
            if (l != null) {
                l.onRtcStats(time);
            }
        }
    }

    @Override
    public void onCallRejected(String uid) {
        for (WeakReference<RtcEventAdapter> listener : listeners) {
            RtcEventAdapter l = listener.get();
            if (l != null) {
                l.onCallRejected(uid);
            }
        }
    }


    @Override
    public void onCallEnded() {
        for (WeakReference<RtcEventAdapter> listener : listeners) {
            RtcEventAdapter l = listener.get();
            if (l != null) {
                l.onCallEnded();
            }
        }
    }

    @Override
    public void onRemoteVideoMuted(String uuid) {
        for (WeakReference<RtcEventAdapter> listener : listeners) {
            RtcEventAdapter l = listener.get();
            if (l != null) {
                l.onRemoteVideoMuted(uuid);
            }
        }
    }

    public void addListener(RtcEventAdapter listener) {
        // There is no duplicate check. Adding the same listener twice stores two references, so it
        // receives each event twice until removeListener drops both.
        WeakReference<RtcEventAdapter> weakListener = new WeakReference<>(listener);

        listeners.add(weakListener);
    }

    public boolean isEmpty() {
        // The null check only matters because the field is public and reassignable. Cleared
        // references still count, so this can return false when no live listener remains.
        return listeners == null || listeners.isEmpty();
    }

    public void removeListener(RtcEventAdapter listener) {
        // Matching is by identity, and every matching reference is removed, not just the first.
        // Passing null matches and removes all references already cleared by garbage collection.
        for (WeakReference<RtcEventAdapter> ref : listeners) {
            if (ref != null &&  ref.get() == listener) {
                listeners.remove(ref);
            }
        }
    }
}
