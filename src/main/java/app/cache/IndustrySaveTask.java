/*
 * Runnable for the thread pool that starts an IndustryCategoryPresenter with no view, passing an
 * IndustrySaveCallback that reads this task's repository and version.
 */
package app.cache;

import app.account.IndustryCategoryPresenter;

/**
 * 行业分类保存任务
 */
public class IndustrySaveTask implements Runnable {

    public final IndustryRepository repository;
    public final int version;

    public IndustrySaveTask(IndustryRepository repository,int version) {
        this.repository = repository;
        this.version = version;
    }

    @Override
    public void run() {
        new IndustryCategoryPresenter(null, null, new IndustrySaveCallback(this))
                .loadIndustryCategories();
    }
}
