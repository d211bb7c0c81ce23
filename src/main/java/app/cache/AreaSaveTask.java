/*
 * Runnable for the thread pool that builds an AreaListPresenter with no view or loading view, plus
 * an AreaSaveCallback bound to this task's repository and version.
 */
package app.cache;

import app.account.AreaListPresenter;

/**
 * 地区保存任务
 */
public class AreaSaveTask implements Runnable {

    public final AreaRepository repository;
    public final int version;

    public AreaSaveTask(AreaRepository repository,int version) {
        this.repository = repository;
        this.version = version;
    }

    @Override
    public void run() {
        new AreaListPresenter(null, null, new AreaSaveCallback(this))
                .loadAreaList();
    }
}
