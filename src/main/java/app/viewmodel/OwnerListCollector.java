/*
 * FlowCollector that puts each emitted List into FamilyViewModel's FamilyUiState. Mode 0 passes
 * the list as the second argument of copy$default, and any other mode passes it as the third. Both
 * use a compareAndSet retry loop with an empty body and return O6.B_2.a.
 */
package app.viewmodel;

import java.util.List;

public final class OwnerListCollector implements kotlinx.coroutines.flow.FlowCollector {
    /**
     * Only 0 is special. Every other value, negatives included, takes the default branch.
     */
    public final int mode;
    public final FamilyViewModel viewModel;

    public OwnerListCollector(FamilyViewModel familyViewModel, int i) {
        this.mode = i;
        this.viewModel = familyViewModel;
    }

    @Override
    public final Object emit(Object obj, kotlin.coroutines.Continuation continuation) {
        switch (this.mode) {
            case 0: {
                List list = (List) obj;
                kotlinx.coroutines.flow.MutableStateFlow uiState = this.viewModel.getUiStateFlow();
                Object current;
                // Java evaluates arguments left to right, so current is assigned by getValue
                // before copy$default reads it in the second argument. Each failed set retries
                // with a fresh read.
                while (!uiState.compareAndSet(current = uiState.getValue(), FamilyUiState.copy$default((FamilyUiState) current, false, list, null, false, null, null, 60))) {}
                return O6.B_2.a;
            }
            default: {
                List list2 = (List) obj;
                kotlinx.coroutines.flow.MutableStateFlow uiState = this.viewModel.getUiStateFlow();
                Object current;
                // Same loop, with the list in the third position and a trailing 59 in place of 60.
                while (!uiState.compareAndSet(current = uiState.getValue(), FamilyUiState.copy$default((FamilyUiState) current, false, null, list2, false, null, null, 59))) {}
                return O6.B_2.a;
            }
        }
    }
}
