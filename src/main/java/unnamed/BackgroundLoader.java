/*
 * Runs an item load on a single background thread and hands the result back through a Handler,
 * where it is stored in this loader and in EditorState.loadedItem and passed to the listener. The
 * class is used as a shared instance: init creates it once and (re)starts its executor, submitLoad
 * queues a LoadTask, and release stops the executor and drops the instance. The executor is null
 * until start runs, so init must come before submitLoad.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackgroundLoader {

    public static BackgroundLoader instance;
    /**
     * The no-argument Handler binds to the looper of the thread that builds this object, so
     * results are delivered on that thread.
     */
    public final Handler mainHandler = new Handler();
    public Context context;
    public ItemLoader factory;
    public EditorItem model = null;
    public SelectionListener listener;
    public ExecutorService executor;


    /**
     * Runs on the handler's thread and publishes a loaded item to both the model field and
     * EditorState before notifying the listener.
     */
    public class ResultTask implements Runnable {
        public final EditorItem data;

        public ResultTask(EditorItem data) {
            this.data = data;
        }

        @Override
        public void run() {
            model = data;
            EditorState.loadedItem = data;
            if (listener != null) {
                listener.onSelected(data);
            }
        }
    }

    public BackgroundLoader(Context context, ItemLoader factory) {
        this.context = context;
        this.factory = factory;
    }

    /**
     * A second init keeps the existing instance and ignores the new context and factory, but still
     * replaces its executor.
     */
    public static void init(Context context, ItemLoader factory) {
        if (instance == null) {
            instance = new BackgroundLoader(context, factory);
        }

        instance.start();
    }

    public static BackgroundLoader getInstance() {
        return instance;
    }



    public static void release() {
        if (instance != null) {
            instance.stop();
            instance.context = null;
        }

        instance = null;
    }

    public void submitLoad() {
        executor.submit(new LoadTask());
    }

    public void start() {
        // Shutting down the old executor lets its queued loads finish while new loads go to the
        // fresh pool.
        if (executor != null) stop();
        executor = Executors.newFixedThreadPool(1);
    }

    public void setListener(SelectionListener listener) {
        this.listener = listener;
    }

    public class LoadTask implements Runnable {
        /**
         * Captures the context when the task is created, so nulling the loader's context in
         * release does not affect tasks already built.
         */
        private final Context loadContext = context;

        @Override
        public void run() {
            mainHandler.post(new ResultTask(factory.load(loadContext)));
        }
    }

    public void stop() {
        if (executor != null) executor.shutdown();
    }
}
