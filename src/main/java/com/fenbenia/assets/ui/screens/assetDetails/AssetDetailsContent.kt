/*
 * Renders the asset details content as a composable function object. Each call collects the view
 * model's data flow, lays the attribute list out in a full-width box, and draws the
 * pull-to-refresh indicator over it. List items get a setter wrapped around the shared
 * bottom-sheet state so they can open dialog content, and the indicator follows the shared loading
 * state.
 */
package com.fenbenia.assets.ui.screens.assetDetails

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import kotlinx.collections.immutable.toImmutableList
import net.obrino.jiraconnectandroid.core.compose.ui.dialog.DialogData
import net.obrino.jiraconnectandroid.core.compose.ui.picker.PickerConfig
import net.obrino.jiraconnectandroid.core.compose.ui.pullToRefreshCompat.PullRefreshIndicator
import net.obrino.jiraconnectandroid.core.compose.ui.pullToRefreshCompat.PullRefreshState

/**
 * Content area of the asset details screen: the attribute list with a pull-to-refresh indicator
 * on top.
 */
internal class AssetDetailsContent(
  private val viewModel: AssetDetailsViewModel,
  private val pullRefreshState: PullRefreshState,
  private val sheetState: SheetState,
  private val fullScreenNavController: NavHostController,
  private val showBottomSheetData: MutableState<DialogData?>,
  private val isLoading: State<Boolean>
) : @Composable () -> Unit {

  /**
   * Reading state.value during composition subscribes the caller, so each new list triggers
   * recomposition.
   */
  private fun screenItems(
    state: State<List<AssetDetailsViewModel.ScreenItem>>
  ): List<AssetDetailsViewModel.ScreenItem> =
    state.value

  @Composable
  override fun invoke() {
    // The list is empty until the flow first emits.
    val dataState = viewModel.data.collectAsState(emptyList())
    // Box stacks its children in order, so the indicator declared after the column is drawn on top
    // of the list.
    Box(
      Modifier
        .fillMaxWidth()
        .background(MaterialTheme.colorScheme.primaryContainer),
      contentAlignment = Alignment.TopStart
    ) {
      Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
      ) {
        // remember keyed on the state object keeps one setter instance across recompositions and
        // builds a new one only when a different MutableState is passed in.
        AssetAttributesList(
          fullScreenNavController,
          screenItems(dataState).toImmutableList(),
          viewModel,
          remember(showBottomSheetData) { BottomSheetDataSetter(showBottomSheetData) },
          PickerConfig.DialogParams(sheetState)
        )
      }

      // Shows the refresh spinner while isLoading is true.
      PullRefreshIndicator(
        isLoading.value,
        pullRefreshState,
        Modifier.align(Alignment.TopCenter),
        contentColor = MaterialTheme.colorScheme.primary
      )
    }
  }
}
