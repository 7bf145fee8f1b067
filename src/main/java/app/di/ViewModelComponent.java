/*
 * Holds a saved-state handle and 27 FeatureServiceProvider objects, each built from the
 * application component, this component and an id. getHiltViewModelMap pairs each provider with a
 * class-name string and returns the pairs wrapped in Z5.b_2. The same 27 names, in the same order,
 * appear in ClassKeyMapProvider.a, where each maps to Boolean.TRUE instead of a provider.
 */
package app.di;

import androidx.lifecycle.U_2;

public final class ViewModelComponent implements V5.e_2, Y5.a_2 {
    /**
     * Stored unchanged from the constructor. It is public, and each provider receives a reference
     * to this component that holds it.
     */
    public final U_2 savedStateHandle;

    /**
     * The providers differ only in the id they are given, which here always equals the field's
     * number. This differs from ApplicationComponent, where ids and field numbers part ways;
     * provider8, for example, gets id 8.
     */
    public final FeatureServiceProvider provider0, provider1, provider2, provider3, provider4;
    public final FeatureServiceProvider provider5, provider6, provider7, provider8, provider9;
    public final FeatureServiceProvider provider10, provider11, provider12, provider13, provider14;
    public final FeatureServiceProvider provider15, provider16, provider17, provider18, provider19;
    public final FeatureServiceProvider provider20, provider21, provider22, provider23, provider24;
    public final FeatureServiceProvider provider25, provider26;

    /**
     * The providers are created once here, so every map later returned by getHiltViewModelMap
     * shares these same 27 objects rather than new ones.
     */
    public ViewModelComponent(ApplicationComponent applicationComponent,
                              SingletonComponent singletonComponent,
                              U_2 savedStateHandle) {
        this.savedStateHandle = savedStateHandle;

        provider0 = new FeatureServiceProvider(applicationComponent, this, 0);
        provider1 = new FeatureServiceProvider(applicationComponent, this, 1);
        provider2 = new FeatureServiceProvider(applicationComponent, this, 2);
        provider3 = new FeatureServiceProvider(applicationComponent, this, 3);
        provider4 = new FeatureServiceProvider(applicationComponent, this, 4);
        provider5 = new FeatureServiceProvider(applicationComponent, this, 5);
        provider6 = new FeatureServiceProvider(applicationComponent, this, 6);
        provider7 = new FeatureServiceProvider(applicationComponent, this, 7);
        provider8 = new FeatureServiceProvider(applicationComponent, this, 8);
        provider9 = new FeatureServiceProvider(applicationComponent, this, 9);
        provider10 = new FeatureServiceProvider(applicationComponent, this, 10);
        provider11 = new FeatureServiceProvider(applicationComponent, this, 11);
        provider12 = new FeatureServiceProvider(applicationComponent, this, 12);
        provider13 = new FeatureServiceProvider(applicationComponent, this, 13);
        provider14 = new FeatureServiceProvider(applicationComponent, this, 14);
        provider15 = new FeatureServiceProvider(applicationComponent, this, 15);
        provider16 = new FeatureServiceProvider(applicationComponent, this, 16);
        provider17 = new FeatureServiceProvider(applicationComponent, this, 17);
        provider18 = new FeatureServiceProvider(applicationComponent, this, 18);
        provider19 = new FeatureServiceProvider(applicationComponent, this, 19);
        provider20 = new FeatureServiceProvider(applicationComponent, this, 20);
        provider21 = new FeatureServiceProvider(applicationComponent, this, 21);
        provider22 = new FeatureServiceProvider(applicationComponent, this, 22);
        provider23 = new FeatureServiceProvider(applicationComponent, this, 23);
        provider24 = new FeatureServiceProvider(applicationComponent, this, 24);
        provider25 = new FeatureServiceProvider(applicationComponent, this, 25);
        provider26 = new FeatureServiceProvider(applicationComponent, this, 26);
    }
    /**
     * Builds a new map on each call, pairing the i-th key with provider i. For example,
     * "app.viewmodel.GlucoseViewModel" maps to provider8, whose id is 8. Two of the keys sit under
     * app.ui.screens rather than app.viewmodel, and all 27 keys are distinct.
     */
    @Override
    public final java.util.Map<Class<?>, FeatureServiceProvider> getHiltViewModelMap() {
        C.i0_2<String, FeatureServiceProvider> builder = new C.i0_2<>(27);
        builder.k("app.viewmodel.ProfileRepository", provider0);
        builder.k("app.viewmodel.ChatbotViewModel", provider1);
        builder.k("app.viewmodel.CommunityViewModel", provider2);
        builder.k("app.viewmodel.ConversationViewModel", provider3);
        builder.k("app.viewmodel.MessagerieViewModel", provider4);
        builder.k("app.viewmodel.DataSharingViewModel", provider5);
        builder.k("app.viewmodel.PatientListViewModel", provider6);
        builder.k("app.viewmodel.FamilyViewModel", provider7);
        builder.k("app.viewmodel.GlucoseViewModel", provider8);
        builder.k("app.viewmodel.JournalViewModel", provider9);
        builder.k("app.viewmodel.ScreenViewModel", provider10);
        builder.k("app.viewmodel.MedicamentViewModel", provider11);
        builder.k("app.ui.screens.HistoryViewModel", provider12);
        builder.k("app.viewmodel.PreferencesViewModel", provider13);
        builder.k("app.viewmodel.PatientSummaryViewModel", provider14);
        builder.k("app.viewmodel.ContactRepository", provider15);
        builder.k("app.viewmodel.PatientViewModel", provider16);
        builder.k("app.viewmodel.SharingViewModel", provider17);
        builder.k("app.viewmodel.StepCounterViewModel", provider18);
        builder.k("app.viewmodel.MealRepository", provider19);
        builder.k("app.viewmodel.PatientLookupViewModel", provider20);
        builder.k("app.viewmodel.AppointmentState", provider21);
        builder.k("app.viewmodel.ConfirmationController", provider22);
        builder.k("app.viewmodel.ReportViewModel", provider23);
        builder.k("app.viewmodel.MainViewModel", provider24);
        builder.k("app.ui.screens.SharedPatientViewModel", provider25);
        // The builder size of 27 matches the entry count. A new entry here goes with a new
        // provider field, the next id in the constructor, and a matching key in
        // ClassKeyMapProvider.a.
        builder.k("app.viewmodel.ValidationViewModel", provider26);
        return new Z5.b_2<>(builder.d(true));
    }
}
