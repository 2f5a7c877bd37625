<h2>Aggiorna un'automobile</h2>
<form action="aggiornaAutomobile.do" method="post">
    Targa (7 caratteri): <input type="text" name="targa" value="${formAutomobile.targa}"><br>
    Modello: <input type="text" name="modello" value="${formAutomobile.modello}"><br>
    Cilindrata (cc): <input type="text" name="cilindrata" value="${formAutomobile.cilindrata}"><br>
    <input type="submit" value="Aggiorna">
</form>
