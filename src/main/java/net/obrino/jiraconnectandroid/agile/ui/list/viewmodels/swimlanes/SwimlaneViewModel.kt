package net.obrino.jiraconnectandroid.agile.ui.list.viewmodels.swimlanes

import net.obrino.jiraconnectandroid.agile.ui.list.viewmodels.IViewModel

/**
 * Swimlane can be dropped at Top or Bottom. always
 */
interface SwimlaneViewModel : IViewModel
