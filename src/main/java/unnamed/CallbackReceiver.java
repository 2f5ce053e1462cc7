/*
 * Passes a result callback across a Binder boundary as a Parcelable. Writing creates a local
 * CallbackStub on first use and writes its binder. Reading on the other side wraps that binder as
 * an ICallback, so a call to onResult there reaches this object's stub, which hands the code and
 * Bundle to onReceiveResult.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;

@SuppressLint("BanParcelableUsage")
public class CallbackReceiver implements Parcelable {
    public final boolean closed = false;
    public final Handler handler = null;


    public CallbackReceiver(Parcel parcel) {
        this.callback = ICallback.Stub.asInterface(parcel.readStrongBinder());
    }

    public static final Creator<CallbackReceiver> CREATOR = new Creator<CallbackReceiver>() {
        @Override
        public CallbackReceiver createFromParcel(Parcel parcel) {
            return new CallbackReceiver(parcel);
        }

        @Override
        public CallbackReceiver[] newArray(int size) {
            return new CallbackReceiver[size];
        }
    };

    public void onReceiveResult(int resultCode, Bundle resultData) {}

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The lock makes concurrent writes share one stub instead of each creating its own. An
        // object read from a parcel already has a callback and writes that callback's binder
        // unchanged.
        synchronized (this) {
            if (this.callback == null)
                this.callback = new CallbackStub();
            dest.writeStrongBinder(this.callback.asBinder());
        }
    }

    public ICallback callback;

    public class CallbackStub extends ICallback.Stub {
        @Override
        public void onResult(int resultCode, Bundle resultData) {
            // handler is a final field set to null, so results always go straight to
            // onReceiveResult on the calling thread rather than through ResultRunnable.
            if (CallbackReceiver.this.handler != null) {
                CallbackReceiver.this.handler.post(CallbackReceiver.this.new ResultRunnable(resultCode, resultData));
            } else {
                CallbackReceiver.this.onReceiveResult(resultCode, resultData);
            }
        }
    }

    public class ResultRunnable implements Runnable {
        public final int resultCode;
        public final Bundle resultData;

        public ResultRunnable(int code, Bundle data) {
            this.resultCode = code;
            this.resultData = data;
        }

        @Override
        public void run() {
            CallbackReceiver.this.onReceiveResult(this.resultCode ,this.resultData);
        }
    }
}
