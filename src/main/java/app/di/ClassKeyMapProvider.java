/*
 * Activity-level component that pairs the application component with the SingletonComponent that
 * created it, and builds a map of view-model class-name keys. ActivityInjector reads its
 * applicationComponent field to reach the providers it injects.
 */
package app.di;

import C.i0_2;

import d3.U_2;

public final class ClassKeyMapProvider implements LoginViewModel, V5.a_2, V5.g_2, Y5.a_2 {

    public final ApplicationComponent applicationComponent;
    public final SingletonComponent singletonComponent;

    public ClassKeyMapProvider(ApplicationComponent applicationComponent, SingletonComponent singletonComponent) {
        this.applicationComponent = applicationComponent;
        this.singletonComponent = singletonComponent;
    }

    /**
     * Builds a map of 27 class-name strings, each mapped to Boolean.TRUE, with the builder sized
     * for exactly that count. The keys and their order match
     * ViewModelComponent.getHiltViewModelMap, so adding or removing a name in one list leaves the
     * two key sets out of step until the other is changed too. Each call wraps builder.d(true) in
     * a new Z5.b_2.
     */
    public final Z5.b_2 a() {
        U_2.q(27, "expectedSize");
        i0_2 builder = new i0_2(27);
        Boolean truth = Boolean.TRUE;
        
        builder.k("app.viewmodel.ProfileRepository", truth);
        builder.k("app.viewmodel.ChatbotViewModel", truth);
        builder.k("app.viewmodel.CommunityViewModel", truth);
        builder.k("app.viewmodel.ConversationViewModel", truth);
        builder.k("app.viewmodel.MessagerieViewModel", truth);
        builder.k("app.viewmodel.DataSharingViewModel", truth);
        builder.k("app.viewmodel.PatientListViewModel", truth);
        builder.k("app.viewmodel.FamilyViewModel", truth);
        builder.k("app.viewmodel.GlucoseViewModel", truth);
        builder.k("app.viewmodel.JournalViewModel", truth);
        builder.k("app.viewmodel.ScreenViewModel", truth);
        builder.k("app.viewmodel.MedicamentViewModel", truth);
        builder.k("app.ui.screens.HistoryViewModel", truth);
        builder.k("app.viewmodel.PreferencesViewModel", truth);
        builder.k("app.viewmodel.PatientSummaryViewModel", truth);
        builder.k("app.viewmodel.ContactRepository", truth);
        builder.k("app.viewmodel.PatientViewModel", truth);
        builder.k("app.viewmodel.SharingViewModel", truth);
        builder.k("app.viewmodel.StepCounterViewModel", truth);
        builder.k("app.viewmodel.MealRepository", truth);
        builder.k("app.viewmodel.PatientLookupViewModel", truth);
        builder.k("app.viewmodel.AppointmentState", truth);
        builder.k("app.viewmodel.ConfirmationController", truth);
        builder.k("app.viewmodel.ReportViewModel", truth);
        builder.k("app.viewmodel.MainViewModel", truth);
        builder.k("app.ui.screens.SharedPatientViewModel", truth);
        builder.k("app.viewmodel.ValidationViewModel", truth);

        u4.n_2 base = builder.d(true);
        return new Z5.b_2(base);
    }
}
