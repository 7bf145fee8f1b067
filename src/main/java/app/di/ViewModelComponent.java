package app.di;

import androidx.lifecycle.U_2;

/**
 * Holds 27 OfferCallbacks with ids 0 to 26. Each is bound to the application component and to this
 * instance, and all are created eagerly on every construction.
 */
public final class ViewModelComponent implements V5.e_2, Y5.a_2 {
    public final U_2 savedStateHandle;

    public final OfferCallback provider0, provider1, provider2, provider3, provider4;
    public final OfferCallback provider5, provider6, provider7, provider8, provider9;
    public final OfferCallback provider10, provider11, provider12, provider13, provider14;
    public final OfferCallback provider15, provider16, provider17, provider18, provider19;
    public final OfferCallback provider20, provider21, provider22, provider23, provider24;
    public final OfferCallback provider25, provider26;

    public ViewModelComponent(ApplicationComponent applicationComponent,
                              SingletonComponent singletonComponent,
                              U_2 savedStateHandle) {
        // This is assigned before the callbacks are built. Any callback reading it through this
        // during construction sees it set, while the provider fields after its own are still null.
        this.savedStateHandle = savedStateHandle;

        // Here the field number always equals the id, from 0 to 26. ApplicationComponent's
        // StringFormatter providers do not follow that rule.
        provider0 = new OfferCallback(applicationComponent, this, 0);
        provider1 = new OfferCallback(applicationComponent, this, 1);
        provider2 = new OfferCallback(applicationComponent, this, 2);
        provider3 = new OfferCallback(applicationComponent, this, 3);
        provider4 = new OfferCallback(applicationComponent, this, 4);
        provider5 = new OfferCallback(applicationComponent, this, 5);
        provider6 = new OfferCallback(applicationComponent, this, 6);
        provider7 = new OfferCallback(applicationComponent, this, 7);
        provider8 = new OfferCallback(applicationComponent, this, 8);
        provider9 = new OfferCallback(applicationComponent, this, 9);
        provider10 = new OfferCallback(applicationComponent, this, 10);
        provider11 = new OfferCallback(applicationComponent, this, 11);
        provider12 = new OfferCallback(applicationComponent, this, 12);
        provider13 = new OfferCallback(applicationComponent, this, 13);
        provider14 = new OfferCallback(applicationComponent, this, 14);
        provider15 = new OfferCallback(applicationComponent, this, 15);
        provider16 = new OfferCallback(applicationComponent, this, 16);
        provider17 = new OfferCallback(applicationComponent, this, 17);
        provider18 = new OfferCallback(applicationComponent, this, 18);
        provider19 = new OfferCallback(applicationComponent, this, 19);
        provider20 = new OfferCallback(applicationComponent, this, 20);
        provider21 = new OfferCallback(applicationComponent, this, 21);
        provider22 = new OfferCallback(applicationComponent, this, 22);
        provider23 = new OfferCallback(applicationComponent, this, 23);
        provider24 = new OfferCallback(applicationComponent, this, 24);
        provider25 = new OfferCallback(applicationComponent, this, 25);
        provider26 = new OfferCallback(applicationComponent, this, 26);
    }
}
