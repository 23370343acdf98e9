/*
 * Checks two presenter rules without any screen: the coach signup's basic-info checks and the
 * freemium client limit. Each presenter gets a view made by view(), a dynamic proxy. It answers
 * the named getters from a map and records the name of every other call. The recorded list
 * therefore shows which error or upgrade methods the presenter called, and in what order.
 */
package app.coach;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.base2.BaseApplication;
import app.club.mapper.ClubFeatureFlags;
import app.club.mapper.SubscriptionPlan;
import app.coach.clients.presenter.actions.ClientListPresenter;
import app.coach.register.model.TriggerSubjects;
import app.core.util.Gender;
import velrato.android.virtuagym.presentation.screen.coach.register.flow.basicinfo.presenter.RegisterCoachBasicInfoPresenter;

/** The rules the coach's jobs rest on. */
@RunWith(RobolectricTestRunner.class)
public class CoachRulesTest {

    /** A view of the given type that answers getters from the map and records every other call. */
    @SuppressWarnings("unchecked")
    static <T> T view(Class<T> type, Map<String, Object> answers, List<String> calls) {
        return (T) Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[]{type}, (proxy, method, args) -> {
            // Answers are looked up by method name only, so overloads share one answer, and
            // answered calls are never recorded.
            if (answers.containsKey(method.getName())) return answers.get(method.getName());
            calls.add(method.getName());
            // Unanswered boolean methods get false and other return types null, so recorded calls
            // need no setup.
            return method.getReturnType() == boolean.class ? false : null;
        });
    }

    @Test
    public void coachSignupNeedsTwoLetterNamesAndASixDigitPhone() {
        List<String> steps = new ArrayList<>();
        // Records each next-step signal, so an empty list proves validation blocked the step.
        TriggerSubjects.sRequestNextStep.subscribe(ignored -> steps.add("next"));
        Map<String, Object> fields = new HashMap<>();
        fields.put("getFirstName", " A ");
        fields.put("getLastName", "Li");
        fields.put("getBusinessName", "");
        fields.put("getPhone", "12345");
        fields.put("getGender", Gender.MALE);
        List<String> errors = new ArrayList<>();
        RegisterCoachBasicInfoPresenter presenter = new RegisterCoachBasicInfoPresenter();
        presenter.view = view(RegisterCoachBasicInfoPresenter.RegisterCoachBasicInfoView.class, fields, errors);

        presenter.onNextClicked();
        // " A " is three characters long yet fails, so padding does not count toward the two
        // letters. The empty business name and the five-digit 12345 fail too, while "Li" passes.
        // The errors are expected in exactly this order.
        assertEquals(List.of("showFirstNameError", "showBusinessNameError", "showPhoneError"), errors);
        assertEquals(List.of(), steps);

        errors.clear();
        fields.put("getFirstName", "Al");
        fields.put("getBusinessName", "Gym");
        fields.put("getPhone", "123456");
        // With Al, Gym and six digits, no error is shown and exactly one next step fires.
        presenter.onNextClicked();
        assertEquals(List.of(), errors);
        assertEquals(List.of("next"), steps);
    }

    @Test
    public void freemiumClubsLimitNewClientsByTheMembership() {
        List<String> shown = new ArrayList<>();
        ClientListPresenter presenter = new ClientListPresenter();
        presenter.clubFeatures = new ClubFeatureFlags();
        // An empty answer map means every view call lands in shown.
        presenter.view = view(ClientListPresenter.ClientListView.class, new HashMap<>(), shown);
        List<String> added = new ArrayList<>();
        presenter.coachMembership = new SubscriptionPlan("free", 3);
        presenter.clientCount = 3;

        // Not a freemium club: no limit.
        presenter.checkClientLimit(() -> { added.add("added"); return kotlin.Unit.INSTANCE; });
        // Without the freemium preference the callback runs, even though 3 clients meet the plan's
        // 3.
        assertEquals(List.of("added"), added);

        // commit writes the flag at once, so the next check already sees a freemium club.
        BaseApplication.appPrefs.prefs.edit().putBoolean("primary_club.is_freemium_coaching", true).commit();
        // Free plan at 3 of 3: refused, and the upgrade dialog is shown.
        presenter.checkClientLimit(() -> { added.add("added"); return kotlin.Unit.INSTANCE; });
        presenter.coachMembership = new SubscriptionPlan(SubscriptionPlan.Tier.DIAMOND.androidTechnicalName, 50);
        presenter.clientCount = 50;
        // The Diamond plan at 50 of 50 is refused with the upgrade prompt instead; at 49 the
        // client is added.
        presenter.checkClientLimit(() -> { added.add("added"); return kotlin.Unit.INSTANCE; });
        presenter.clientCount = 49;
        presenter.checkClientLimit(() -> { added.add("added"); return kotlin.Unit.INSTANCE; });
        assertEquals(List.of("showUpgradeDialog", "showUpgradePrompt"), shown);
        assertEquals(List.of("added", "added"), added);
    }
}
