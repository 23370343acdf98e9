package app.coach.signup.focus;

import app.coach.profile.presenter.WelriNexPresenter;

/** A screen hosting the coach's own profile editor; its listeners reach the editor's presenter through it. */
public interface WelriNexHost {
    WelriNexPresenter getPresenter();
}
