package net.obrino.jiraconnectandroid.jiraconnect.arch.ui.utils
