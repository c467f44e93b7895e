/*
 * Loads one news article for a view, sending the user through login first when not authenticated.
 * requestArticle either fetches at once or calls onLoginRequired and waits for the next value of
 * LoginActivity's shared login subject before fetching. A fetch takes the first item of the
 * repository's article observable, off the main thread, and hands it to the view, or hands over
 * the requested id on failure.
 */
package com.ixtatia.mm.android.news.presenter;

import android.content.Context;

import com.ixtatia.mm.android.OscarApplication;
import com.ixtatia.mm.android.authentication.OAuthService;
import com.ixtatia.mm.android.authentication.view.LoginActivity;
import com.ixtatia.mm.android.news.api.NewsFeedRepository;
import com.ixtatia.mm.android.news.model.NewsArticle;
import com.ixtatia.mm.android.util.BasePresenter;

import javax.inject.Inject;

import org.pmw.tinylog.Logger;

import rx.Observable;

public class NewsArticlePresenter extends BasePresenter<INewsArticleContract.INewsArticleListener> implements INewsArticleContract.INewsArticlePresenter {

    @Inject
    NewsFeedRepository newsFeedRepository;

    @Inject
    OAuthService authService;

    public NewsArticlePresenter(Context context, INewsArticleContract.INewsArticleListener view) {
        super(context, view);
    }

    private void showArticle(NewsArticle article) {
        view.onArticleLoaded(article);
    }

    /**
     * The Boolean is not read; any emitted login result leads to a fetch.
     */
    private void onLoginResult(String decodedArticleId, Boolean loginSuccess) {
        fetchArticle(decodedArticleId);
    }

    /**
     * The view gets the article id, not the throwable, so it cannot tell causes apart.
     */
    private void onArticleError(String articleId, Throwable throwable) {
        view.onArticleError(articleId);
    }

    private void fetchArticle(String decodedArticleId) {
        newsFeedRepository.setHasError(true);
        Observable<NewsArticle> articleObservable = newsFeedRepository.getArticle(decodedArticleId);

        // first() keeps only the first emission; an observable that completes empty errors with
        // NoSuchElementException and so reaches onArticleError.
        addSubscription(articleObservable
                .observeOn(mainScheduler)
                .subscribeOn(ioScheduler)
                .first()
                .subscribe(
                        this::showArticle,
                        throwable -> onArticleError(decodedArticleId, throwable)));
    }

    @Override
    public void requestArticle(String decodedArticleId) {
        if (authService.isAuthenticated()) {
            fetchArticle(decodedArticleId);
        } else {
            view.onLoginRequired();
            // Only the next login result is taken, and the subscription is held by BasePresenter
            // like fetches are; errors from the subject are only logged.
            addSubscription(LoginActivity.loginResultSubject.first().subscribe(
                    loginResult -> onLoginResult(decodedArticleId, loginResult),
                    Logger::error
            ));
        }
    }

    @Override
    protected void onInitialize() {
        // Must run before requestArticle, which reads both injected fields.
        OscarApplication.getInstance().getOscarComponent().inject(this);
    }

}
