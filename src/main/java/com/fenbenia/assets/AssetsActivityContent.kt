/*
 * Builds the assets screen: inside the app theme, a full-size surface holds a box stacking an
 * empty-titled top bar and the navigation host. The host starts at startDestination and takes its
 * graph from AssetsNavGraph, built with the activity, the controller and the argument data.
 */
package com.fenbenia.assets

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import net.obrino.jiraconnectandroid.core.compose.theme.FenbeNiaTheme
import net.obrino.jiraconnectandroid.core.compose.ui.toolbar.TopActionBarWithNavigationIcon

@Composable
fun AssetsActivityContent(
    startDestination: String,
    assetsActivity: AssetsActivity,
    argsData: AssetsActivity.AssetDetailsData
) {
    // Remembered so one controller survives recomposition and is shared by the host and the graph
    // builder.
    val navController = rememberNavController()

    FenbeNiaTheme {
        // A surface container using the 'background' color from the theme
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background
        ) {
            // Box draws later children on top, so the host's content overlaps the top bar.
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart) {
                TopActionBarWithNavigationIcon(
                    text = "",
                    onNavIconClicked = {}
                )
                NavHost(
                    startDestination = startDestination,
                    navController = navController,
                    builder = AssetsNavGraph(assetsActivity, navController, argsData)
                )
            }
        }
    }
}
