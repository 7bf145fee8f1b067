// Stand-in for Jetpack Compose (foundation lazy): LazyColumn under the name and parameters the decompiled callers give it.
package app.lazy

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
fun VerticalList(modifier: Modifier, arrangement: z.m_2.Vertical, content: LazyListScope.() -> Unit) =
    LazyColumn(modifier, verticalArrangement = arrangement, content = content)
