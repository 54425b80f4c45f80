package jp.telrelia.app.model.filtering
